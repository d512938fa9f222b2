/*
 * Stand-in for Huawei Mobile Services' HMSAgent: a sign-in, push and social service that is not
 * rebuilt here. It answers at once from state that a test can set; by default HMS is present
 * and no player is signed in.
 */
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.content.Intent;

import com.huawei.android.hms.agent.common.handler.CheckUpdateHandler;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.game.handler.LoginHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;
import com.huawei.android.hms.agent.sns.Handler.GetMsgSendIntentHandler;
import com.huawei.hms.support.api.entity.game.GameUserData;
import com.huawei.hms.support.api.entity.sns.SnsMsg;

public final class HMSAgent {
    private static final int NOT_SIGNED_IN = 3001;

    /** The code of the HMS found on the device, which connect answers with. */
    public static int connectCode = AgentResultCode.HMSAGENT_SUCCESS;
    /** The player signed in to HMS, or null. */
    public static GameUserData player = null;

    public static final class AgentResultCode {
        public static final int HMSAGENT_SUCCESS = 0;
    }

    public static void connect(Activity activity, ConnectHandler handler) {
        handler.onConnect(connectCode);
    }

    public static void checkUpdate(Activity activity, CheckUpdateHandler handler) {
        handler.onResult(AgentResultCode.HMSAGENT_SUCCESS);
    }

    public static final class Push {
        public static void getToken(GetTokenHandler handler) {
            handler.onResult(AgentResultCode.HMSAGENT_SUCCESS);
        }
    }

    public static final class Game {
        public static boolean floatWindowShown = false;
        /** The last login's handler: HMS calls its onChange when the signed-in account changes. */
        public static LoginHandler loginHandler = null;

        public static void login(LoginHandler handler, int forceLogin) {
            loginHandler = handler;
            handler.onResult(player != null ? AgentResultCode.HMSAGENT_SUCCESS : NOT_SIGNED_IN, player);
        }

        public static void showFloatWindow(Activity activity) {
            floatWindowShown = true;
        }

        public static void hideFloatWindow(Activity activity) {
            floatWindowShown = false;
        }
    }

    public static final class Sns {
        /** The send screen's Intent carries the message; without a signed-in player there is none. */
        public static void getMsgSendIntent(SnsMsg msg, boolean needResult, GetMsgSendIntentHandler handler) {
            if (player == null) {
                handler.onResult(NOT_SIGNED_IN, null);
                return;
            }
            Intent intent = new Intent("com.huawei.hms.sns.SEND_MSG")
                    .putExtra("appName", msg.appName)
                    .putExtra("title", msg.title)
                    .putExtra("description", msg.description)
                    .putExtra("url", msg.url)
                    .putExtra("linkIconData", msg.linkIconData);
            handler.onResult(AgentResultCode.HMSAGENT_SUCCESS, intent);
        }
    }
}
