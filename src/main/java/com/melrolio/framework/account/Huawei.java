/*
 * Connects the app's AccountInterface to Huawei Mobile Services through HMSAgent. onCreate stores
 * the activity, publishes itself in a static field and starts an HMS connection; the connection
 * callback reports client initialization to MelrolioAccount, then either requests a push token and
 * an update check or shows an error dialog. login runs the HMS game login, checks the signature of
 * the returned player data and reports the player, or a failure, back to MelrolioAccount. The
 * share overloads build an SnsMsg and launch a send screen whose result returns through
 * authorizeCallback. onCreate must run first, because the dialogs, launches and float-window calls
 * all use the stored activity.
 */
package com.melrolio.framework.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.util.Log;

import com.melrolio.framework.core.AppActivity;
import com.melrolio.framework.core.MelrolioApplication;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.CheckUpdateHandler;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.game.GameLoginSignUtil;
import com.huawei.android.hms.agent.game.handler.ICheckLoginSignHandler;
import com.huawei.android.hms.agent.game.handler.LoginHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;
import com.huawei.android.hms.agent.sns.Handler.GetMsgSendIntentHandler;
import com.huawei.hms.support.api.entity.game.GameUserData;
import com.huawei.hms.support.api.entity.sns.SnsMsg;
import com.huawei.hms.support.api.hwid.HuaweiId;
import com.huawei.hms.support.api.hwid.SignInResult;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Huawei implements AccountInterface {

    private static final String TAG = "Huawei";

    private static final String APP_ID_LIVE = "YOUR_APP_ID";
    private static final String USER_ID_LIVE = "YOUR_CP_ID";
    private static final String RSA_PUBLIC_LIVE = "YOUR_RSA_PUBLIC_KEY";
    private static final String RSA_PRIVATE_LIVE = "YOUR_RSA_PRIVATE_KEY";
    /**
     * Set to the instance whose onCreate ran most recently; it stays null until then.
     */
    public static Huawei huawei = null;

    /**
     * validRequestCode accepts exactly these four codes, but authorizeCallback acts on only the
     * first three.
     */
    private static final int REQUEST_SIGN_IN_UNLOGIN = 40002;
    private static final int REQUEST_SIGN_IN_AUTH = 40003;
    private static final int REQUEST_SEND_MSG = 40004;
    private static final int REQUEST_SHOW_FLOAT = 40005;

    private boolean isShowFloatWindowCalled = false;
    private boolean isCurFloatShow = false;

    private AppActivity appActivity = null;

    /**
     * Initialization is first reported as not finished. The connect callback then reports it
     * finished for every result code, whether the connection succeeded or not.
     */
    public void onCreate(AppActivity activity) {
        MelrolioAccount.getInstance().notifyClientInitFinished(false);

        appActivity = activity;
        huawei = this;

        connect();
    }

    /**
     * Also called again from the failure branch of login, so a failed game login triggers a fresh
     * HMS connection attempt.
     */
    private void connect() {
        HMSAgent.connect(appActivity, new ConnectHandler() {
            @Override
            public void onConnect(int rst) {
                Log.i(TAG, "HMS connect end:" + rst);
                // Sent before the result code is checked, so listeners see initialization as
                // finished even when the connection failed.
                MelrolioAccount.getInstance().notifyClientInitFinished(true);
                if (rst == HMSAgent.AgentResultCode.HMSAGENT_SUCCESS) {
                    // The token result is only logged. Nothing here stores or forwards the token.
                    HMSAgent.Push.getToken(new GetTokenHandler() {
                        @Override
                        public void onResult(int rst) {
                            if(rst == HMSAgent.AgentResultCode.HMSAGENT_SUCCESS){
                                Log.i(TAG, "HMSAgent.Push.getToken ok!");
                            }
                        }
                    });

                    // The update-check result is ignored; the call is made only for its own effect
                    // inside HMS.
                    HMSAgent.checkUpdate(appActivity, new CheckUpdateHandler() {
                        @Override
                        public void onResult(int rst) {

                        }
                    });
                }
                else if (rst == 13)
                {
                    // you should call checkupdate to show the update guide and stop current task
                    HMSAgent.checkUpdate(appActivity, new CheckUpdateHandler() {
                        @Override
                        public void onResult(int rst) {

                        }
                    });
                }
                else {
                    // Any code other than success or 13 is turned into a user-facing error dialog
                    // by onConnectionFailed.
                    onConnectionFailed(rst);
                    setFloatWindowShown(true);
                }
            }
        });
    }


    @Override
    public int type() {
        // Passed as the account type in every MelrolioAccount notification this class sends.
        return 36;
    }

    @Override
    public void login(final boolean freshStart) {
        HMSAgent.Game.login(new LoginHandler() {
            @Override
            public void onResult(final int retCode, final GameUserData user) {
                // Success needs both the success code and a non-null user; either one missing
                // takes the failure branch.
                if (retCode == HMSAgent.AgentResultCode.HMSAGENT_SUCCESS && user != null) {
                    Log.i(TAG, "game login: onResult: retCode=" + retCode + "  user=" + user.getDisplayName() + "|"
                            + user.getPlayerId() + "|"
                            + user.getIsAuth() + "|"
                            + user.getPlayerLevel());
                    // Only players whose auth flag equals 1 go on to the signature check.
                    if (user.getIsAuth().intValue() == 1) {
                        // The check uses the app id, the CP id and the key pair from the
                        // constants. Its outcome arrives asynchronously in onCheckResult, and only
                        // then is the account reported.
                        GameLoginSignUtil.checkLoginSign(APP_ID_LIVE, USER_ID_LIVE
                                , RSA_PRIVATE_LIVE
                                , RSA_PUBLIC_LIVE
                                , user, new ICheckLoginSignHandler() {

                                    @Override
                                    public void onCheckResult(String retCode, String resultDescription,
                                                              boolean isCheckSuccess) {
                                        Log.i(TAG, "game login check sign: onResult: retCode=" + retCode
                                                + "  resultDesc=" + resultDescription + "  isCheckSuccess=" + isCheckSuccess);
                                        if (isCheckSuccess) {
                                            // The player id fills both id arguments, and the last
                                            // argument is an empty string. The float window is
                                            // shown only after a successful check.
                                            MelrolioAccount.getInstance().notifyClientGCAccount(type(), user.getPlayerId(), user.getPlayerId(), user.getDisplayName(), "");
                                            setFloatWindowShown(true);
                                        } else {
                                            MelrolioAccount.getInstance().notifyClientLoginFailed(type());
                                        }
                                    }
                                });
                    }
                } else {
                    // The failure path reports the failed login, reconnects to HMS and hides the
                    // float window, in that order.
                    Log.i(TAG, "game login: onResult: retCode=" + retCode);
                    MelrolioAccount.getInstance().notifyClientLoginFailed(type());
                    connect();
                    setFloatWindowShown(false);
                }
            }

            @Override
            public void onChange() {
                Log.i(TAG, "game login: login changed!");
                // A change of account restarts the whole login flow with the same freshStart
                // value.
                login(freshStart);
            }
        }, 1);
    }

    //Bitmap to PNG byte array
    private static byte[] bmpToByteArray(Bitmap bmp) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality argument of 100 for this format.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        byte[] result = output.toByteArray();
        try {
            // Closing a ByteArrayOutputStream has no effect; the bytes were already copied out by
            // toByteArray.
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private static Bitmap loadResourceToBmp(int resource, Context context) {
        InputStream bitmapInputStream = context.getResources().openRawResource(resource);
        if (null == bitmapInputStream) {
            return null;
        } else {
            Bitmap bmp = null;

            try {
                Rect outPadding = new Rect();
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inJustDecodeBounds = false;
                opts.inSampleSize = 1;
                bmp = BitmapFactory.decodeStream(bitmapInputStream, outPadding, opts);
                bitmapInputStream.close();
            } catch (IOException e) {
                Log.d(TAG, e.getMessage());
                bmp = null;
            }

            return bmp;
        }
    }

    @Override
    public void share(String filePath, String message) {
        // Decodes the full-size image from the file path before scaling it down.
        Bitmap originShareBmp = BitmapFactory.decodeFile(filePath);
        // Scales to exactly 160×100 with filtering and ignores the aspect ratio. For example, a
        // 1920×1080 image becomes 160×100, so it is squeezed vertically.
        Bitmap thumbShareBmp = Bitmap.createScaledBitmap(originShareBmp, 160, 100, true);
        SnsMsg snsMsg = new SnsMsg();
        // This variant sets only a title and the thumbnail icon data. It sets no URL, description
        // or app name.
        snsMsg.setTitle(message);
        snsMsg.setLinkIconData(bmpToByteArray(thumbShareBmp));
        shareMsg(snsMsg);
    }

    @Override
    public void share(String link, String title, String description) {
        Context context = MelrolioApplication.getContextObject();

        String packageName = context.getPackageName();
        Resources resources = context.getResources();
        // Looks up a mipmap named "icon" in the app's own package. getIdentifier returns 0 when no
        // such resource exists.
        int smallIcon = resources.getIdentifier("icon", "mipmap", packageName);

        SnsMsg snsMsg = new SnsMsg();

        // Uses a fixed app name instead of reading it from the app's resources.
        snsMsg.setAppName("守护者:荣耀之旅");
        snsMsg.setTitle(title);
        snsMsg.setDescription(description);
        snsMsg.setUrl(link);
        byte [] data = HuaweiUtil.getBytesFromRes(smallIcon, context);
        snsMsg.setLinkIconData(data);

        shareMsg(snsMsg);
    }

    /**
     * Both share overloads end here. The HMS agent either returns an intent to launch or a result
     * code explaining why it could not.
     */
    private void shareMsg(SnsMsg snsMsg) {

        HMSAgent.Sns.getMsgSendIntent(snsMsg, true, new GetMsgSendIntentHandler() {
            @Override
            public void onResult(int rst, Intent intent) {
                if (intent != null) {
                    // The result of the launched screen comes back under REQUEST_SEND_MSG, which
                    // authorizeCallback turns into a share result.
                    appActivity.startActivityForResult(intent, REQUEST_SEND_MSG);
                } else {

                    // Codes 3001 to 3013 map to fixed messages. Any other code leaves msg empty,
                    // so the dialog shows only its title and button.
                    String msg = "";
                    switch (rst) {
                        // 华为帐号未登录
                        case 3001:
                            msg = "华为帐号未登录";
                            break;
                        // 获取好友列表失败
                        case 3002:
                            msg = "获取好友列表失败";
                            break;
                        // 获取群组列表失败
                        case 3003:
                            msg = "获取群组列表失败";
                            break;
                        // 获取群组成员列表失败
                        case 3004:
                            msg = "获取群组成员列表失败";
                            break;
                        // 获取用户详情失败
                        case 3005:
                            msg = "获取用户详情失败";
                            break;
                        // 参数非法
                        case 3006:
                            msg = "参数非法";
                            break;
                        // 获取未读消息信息失败
                        case 3007:
                            msg = "获取未读消息信息失败";
                            break;
                        // 获取用户未读消息数目失败
                        case 3008:
                            msg = "获取用户未读消息数目失败";
                            break;
                        // 用户不存在
                        case 3009:
                            msg = "用户不存在";
                            break;
                        // 查询用户华为帐号ID失败
                        case 3010:
                            msg = "查询用户华为帐号ID失败";
                            break;
                        // 添加好友失败
                        case 3011:
                            msg = "添加好友失败";
                            break;
                        // 华为帐号登录失败
                        case 3012:
                            msg = "华为帐号登录失败";
                            break;
                        // 操作失败，请重试
                        case 3013:
                            msg = "操作失败，请重试";
                            break;
                        default:
                            break;
                    }
                    // The dialog is built on the stored activity, not on the application context.
                    AlertDialog.Builder builder = new AlertDialog.Builder(appActivity);
                    builder.setTitle("错误提示");
                    builder.setMessage(msg);
                    builder.setPositiveButton("知道了", null);
                    builder.show();
                }
            }
        });
    }


    @Override
    public boolean validRequestCode(int requestCode) {
        // The four request codes fall through to the same return, so all four are claimed by this
        // account type.
        switch(requestCode) {
            case REQUEST_SIGN_IN_UNLOGIN:
            case REQUEST_SIGN_IN_AUTH:
            case REQUEST_SEND_MSG:
            case REQUEST_SHOW_FLOAT:
                return true;
            default:
                return false;
        }
    }

    @Override
    public void inviteFriends(String title) {
    }

    /**
     * Branches on the request code. REQUEST_SHOW_FLOAT and unknown codes fall through every branch
     * and do nothing.
     */
    public void authorizeCallback(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_SIGN_IN_UNLOGIN) {
            Log.i(TAG, "call signIn again.");
            // Restarts the game login with freshStart false.
            login(false);
        } else if (requestCode == REQUEST_SIGN_IN_AUTH) {
            // Parses the sign-in result from the returned intent.
            SignInResult result = HuaweiId.HuaweiIdApi.getSignInResultFromIntent(data);
            if (result.isSuccess()) {
                Log.i(TAG, result.getSignInHuaweiId().toString());
                String openid = result.getSignInHuaweiId().getOpenId();
                Log.i(TAG, openid);
                // The open id fills both id arguments. The name and the last argument are left
                // empty.
                MelrolioAccount.getInstance().notifyClientGCAccount(type(), openid, openid, "", "");
            } else {
                Log.i(TAG, "onResult, SignInResult-Status: " + result.getStatus().toString());
                // A failed sign-in hides the float window and reports nothing to MelrolioAccount.
                setFloatWindowShown(false);
            }
        } else if (requestCode == REQUEST_SEND_MSG) {
            // Only Activity.RESULT_OK counts as a successful share; a cancel or any other result
            // code is reported as a failure.
            MelrolioAccount.getInstance().notifyClientShareResult(type(), resultCode == Activity.RESULT_OK);
        }
    }

    /**
     * Maps connection error codes to dialog messages. The builder is created before the switch, so
     * the success case simply drops it.
     */
    private void onConnectionFailed(int errorCode) {
        Log.d(TAG, "error code " + errorCode);
        AlertDialog.Builder builder = new AlertDialog.Builder(appActivity);
        builder.setTitle("错误提示");

        String msg;
        switch (errorCode) {
            // 连接超时
            case -1007: msg = "连接超时"; break;
            // 在设备上没有发现最新版本的华为移动服务
            case -1000: msg = "在设备上没有发现最新版本的华为移动服务, 请安装最新版本的华为移动服务。"; break;
            case HMSAgent.AgentResultCode.HMSAGENT_SUCCESS:
                // Returning here skips builder.show, so no dialog appears for the success code.
                return;
            // 在设备上没有发现华为移动服务
            case 1: msg = "在设备上没有发现华为移动服务"; break;
            //   已经安装的华为移动服务过时了.
            case 2: msg = "已经安装的华为移动服务过时了."; break;
            // 此设备上的华为移动服务已经不可用
            case 3: msg = "此设备上的华为移动服务已经不可用"; break;
            // 设备上安装的华为移动服务不是真实的
            case 9: msg = "设备上安装的华为移动服务不是真实的"; break;
            // 应用配置错误
            case 10: msg = "应用配置错误"; break;
            // 应用未授权给用户。
            case 11: msg = "应用未授权给用户。"; break;
            // 连接被取消
            case 13: msg = "连接被取消"; break;
            // 设备因太老而不能被支持
            case 21: msg = "设备因太老而不能被支持"; break;
            // 尝试去连接的API组件之一不可用
            case 1000: msg = "尝试去连接的API组件之一不可用"; break;

            // Unlisted codes show the raw number, for example "错误码： 5" for code 5.
            default: msg = "错误码： " + errorCode; break;
        }
        builder.setMessage(msg);
        builder.setPositiveButton("知道了", null);
        builder.show();
    }

    /**
     * Both the lifecycle methods and the login and connection callbacks go through here to toggle
     * the HMS game float window.
     */
    private void setFloatWindowShown(boolean show) {
        // The requested state is recorded before the null check, so it is stored even when no
        // activity is available.
        isCurFloatShow = show;

        // Guards against calls made before onCreate has stored an activity.
        if (appActivity == null) {
            Log.i(TAG, "activity is null");
            return;
        }

        if (show) {
            Log.i(TAG, "show begin");
            HMSAgent.Game.showFloatWindow(appActivity);
        } else {
            Log.i(TAG, "hide");
            HMSAgent.Game.hideFloatWindow(appActivity);
        }
    }

    /**
     * The activity argument is ignored; setFloatWindowShown always uses the activity stored by
     * onCreate.
     */
    public void showFloatWindow(Activity activity) {
        Log.i(TAG, "showFloatWindow");
        isShowFloatWindowCalled = true;
        setFloatWindowShown(true);
    }

    /**
     * Like showFloatWindow, this ignores its argument and acts on the stored activity.
     */
    public void hideFloatWindow(Activity activity) {
        Log.i(TAG, "hideFloatWindow");
        isShowFloatWindowCalled = false;
        setFloatWindowShown(false);
    }

    @Override
    public void onResume() {
        // Every resume shows the float window again, even after a login failure hid it.
        showFloatWindow(appActivity);
    }

    @Override
    public void onPause() {
        // Every pause hides the float window, so it is visible only while the activity is in the
        // foreground.
        hideFloatWindow(appActivity);
    }
}
