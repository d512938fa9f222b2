/* Stand-in for an HMSAgent callback type (Huawei Mobile Services, not rebuilt here). */
package com.huawei.android.hms.agent.game.handler;

import com.huawei.hms.support.api.entity.game.GameUserData;

public interface LoginHandler {
    void onResult(int retCode, GameUserData user);

    /** The signed-in account changed. */
    void onChange();
}
