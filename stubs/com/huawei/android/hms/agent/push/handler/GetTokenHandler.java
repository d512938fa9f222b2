/* Stand-in for an HMSAgent callback type (Huawei Mobile Services, not rebuilt here). */
package com.huawei.android.hms.agent.push.handler;

public interface GetTokenHandler {
    void onResult(int rst);
}
