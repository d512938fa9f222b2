/*
 * Tests the Huawei account against the HMSAgent stub: each test sets the stub's connect code or
 * player, launches AppActivity, then drives Huawei.huawei or onActivityResult. Results are read
 * from NativeGame.calls, where Huawei reports carry type 36, and from the float-window flag, the
 * latest dialog or the share Intent.
 */
package com.melrolio.framework;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.hms.support.api.entity.game.GameUserData;
import com.melrolio.framework.account.Huawei;
import com.melrolio.framework.core.AppActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {NativeGame.ShadowAppActivity.class, NativeGame.ShadowMelrolioAccount.class})
public class HuaweiTest {
    private static final GameUserData PLAYER = new GameUserData("p1", "Player One", 1, 3);

    @Before
    public void setUp() {
        NativeGame.reset();
    }

    private static void assertErrorDialog(String message) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("错误提示", shadowOf(dialog).getTitle());
        assertEquals(message, shadowOf(dialog).getMessage());
    }

    @Test
    public void connectErrorShowsItsMessage() {
        // A connect code of 1 instead of HMSAGENT_SUCCESS makes the stub's connect report failure.
        HMSAgent.connectCode = 1;
        NativeGame.launch();
        // Init still goes false then true; the failure shows only as a dialog, and the float
        // window still appears.
        assertEquals(Arrays.asList("initFinished false", "initFinished true"), NativeGame.calls.subList(0, 2));
        assertErrorDialog("在设备上没有发现华为移动服务");
        assertTrue(HMSAgent.Game.floatWindowShown);
    }

    @Test
    public void loginWithAndWithoutPlayer() {
        NativeGame.launch();
        NativeGame.calls.clear();

        HMSAgent.player = PLAYER;
        Huawei.huawei.login(false);
        // The fields are type, open id, user id, name and avatar: p1 fills both ids, and nothing
        // follows the last space.
        assertEquals(Arrays.asList("account 36 p1 p1 Player One "), NativeGame.calls);
        assertTrue(HMSAgent.Game.floatWindowShown);
        // onChange stands for an account switch; it adds one more report, so the record grows from
        // one entry to two.
        HMSAgent.Game.loginHandler.onChange();
        assertEquals(2, NativeGame.calls.size());

        // a login whose sign does not check out is not an account
        NativeGame.calls.clear();
        // Player p2 is not HMSAgent.player, so the stub's sign check fails and the result is
        // reported as a login failure.
        HMSAgent.Game.loginHandler.onResult(0, new GameUserData("p2", "Forged", 1, 3));
        assertEquals(Arrays.asList("loginFailed 36"), NativeGame.calls);

        NativeGame.calls.clear();
        // No player: the stub answers not signed in, a failure is reported, HMS reconnects and the
        // float window is hidden.
        HMSAgent.player = null;
        Huawei.huawei.login(false);
        // login failed, then HMS is connected again
        assertEquals(Arrays.asList("loginFailed 36", "initFinished true"), NativeGame.calls);
        assertFalse(HMSAgent.Game.floatWindowShown);
    }

    @Test
    public void shareImageSendsThumbnailAndResultReachesTheGame() throws Exception {
        AppActivity activity = NativeGame.launch().get();
        HMSAgent.player = PLAYER;
        File image = new File(activity.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A 640 by 400 source; the expected thumbnail is 160 by 100, a quarter of each side.
            Bitmap.createBitmap(640, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        NativeGame.calls.clear();

        Huawei.huawei.share(image.getPath(), "my score");
        IntentForResult send = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(40004, send.requestCode);
        assertEquals("my score", send.intent.getStringExtra("title"));
        byte[] thumb = send.intent.getByteArrayExtra("linkIconData");
        Bitmap bmp = BitmapFactory.decodeByteArray(thumb, 0, thumb.length);
        assertEquals(160, bmp.getWidth());
        assertEquals(100, bmp.getHeight());

        // receiveResult calls the activity's onActivityResult, the path a real share's result
        // takes.
        shadowOf(activity).receiveResult(send.intent, Activity.RESULT_OK, null);
        assertEquals(Arrays.asList("shareResult 36 true"), NativeGame.calls);
    }

    @Test
    public void shareLinkWithAppIconOrNotSignedInError() {
        AppActivity activity = NativeGame.launch().get();
        HMSAgent.player = PLAYER;
        NativeGame.calls.clear();

        Huawei.huawei.share("https://example.org/game", "Title", "Description");
        IntentForResult send = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(40004, send.requestCode);
        assertEquals("https://example.org/game", send.intent.getStringExtra("url"));
        assertEquals("Description", send.intent.getStringExtra("description"));
        byte[] icon = send.intent.getByteArrayExtra("linkIconData");
        // The link share's icon is 48 pixels wide; RESULT_CANCELED below is reported as a failed
        // share.
        assertEquals(48, BitmapFactory.decodeByteArray(icon, 0, icon.length).getWidth());
        shadowOf(activity).receiveResult(send.intent, Activity.RESULT_CANCELED, null);
        assertEquals(Arrays.asList("shareResult 36 false"), NativeGame.calls);

        // Without a player the stub gives no send Intent, and the share shows the not-signed-in
        // error instead.
        HMSAgent.player = null;
        Huawei.huawei.share("https://example.org/game", "Title", "Description");
        assertErrorDialog("华为帐号未登录");
    }

    @Test
    public void signInResultsThroughTheActivity() {
        AppActivity activity = NativeGame.launch().get();
        NativeGame.calls.clear();

        activity.onActivityResult(40003, Activity.RESULT_OK, new Intent().putExtra("openId", "o1"));
        // With an openId extra, 40003 is a sign-in success; o1 fills both ids, and name and avatar
        // stay empty.
        assertEquals(Arrays.asList("account 36 o1 o1  "), NativeGame.calls);

        activity.onActivityResult(40003, Activity.RESULT_CANCELED, null);
        // A cancelled sign-in with no data hides the float window.
        assertFalse(HMSAgent.Game.floatWindowShown);

        NativeGame.calls.clear();
        activity.onActivityResult(40002, Activity.RESULT_OK, null);
        // 40002 is claimed by Huawei too; only the first report, a login failure, is checked.
        assertEquals("loginFailed 36", NativeGame.calls.get(0));
    }
}
