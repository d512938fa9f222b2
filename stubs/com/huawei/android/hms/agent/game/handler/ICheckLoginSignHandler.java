/* Stand-in for an HMSAgent callback type (Huawei Mobile Services, not rebuilt here). */
package com.huawei.android.hms.agent.game.handler;

public interface ICheckLoginSignHandler {
    void onCheckResult(String retCode, String resultDescription, boolean isCheckSuccess);
}
