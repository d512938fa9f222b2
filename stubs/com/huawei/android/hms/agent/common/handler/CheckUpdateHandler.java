/* Stand-in for an HMSAgent callback type (Huawei Mobile Services, not rebuilt here). */
package com.huawei.android.hms.agent.common.handler;

public interface CheckUpdateHandler {
    void onResult(int rst);
}
