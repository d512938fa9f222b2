/*
 * Stand-in for HMSAgent's login sign check. The check needs Huawei's server, which is not here:
 * it calls back once, saying that the sign was not checked.
 */
package com.huawei.android.hms.agent.game;

import com.huawei.android.hms.agent.game.handler.ICheckLoginSignHandler;
import com.huawei.hms.support.api.entity.game.GameUserData;

public final class GameLoginSignUtil {
    public static void checkLoginSign(String appId, String cpId, String privateKey, String publicKey,
                                      GameUserData userData, ICheckLoginSignHandler handler) {
        handler.onCheckResult("-1", "no sign server for player " + userData.getPlayerId(), false);
    }
}
