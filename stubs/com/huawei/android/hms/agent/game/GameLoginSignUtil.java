/*
 * Stand-in for HMSAgent's login sign check. Huawei's sign server is not here: the check calls
 * back once, and succeeds only for the player that the HMSAgent stand-in has signed in.
 */
package com.huawei.android.hms.agent.game;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.game.handler.ICheckLoginSignHandler;
import com.huawei.hms.support.api.entity.game.GameUserData;

public final class GameLoginSignUtil {
    public static void checkLoginSign(String appId, String cpId, String privateKey, String publicKey,
                                      GameUserData userData, ICheckLoginSignHandler handler) {
        boolean signed = HMSAgent.player != null && HMSAgent.player.getPlayerId().equals(userData.getPlayerId());
        handler.onCheckResult(signed ? "0" : "-1", (signed ? "sign checked for player " : "no sign for player ")
                + userData.getPlayerId(), signed);
    }
}
