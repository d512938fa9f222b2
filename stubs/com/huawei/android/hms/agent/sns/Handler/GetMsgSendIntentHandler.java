/* Stand-in for an HMSAgent callback type (Huawei Mobile Services, not rebuilt here). */
package com.huawei.android.hms.agent.sns.Handler;

import android.content.Intent;

public interface GetMsgSendIntentHandler {
    void onResult(int rst, Intent intent);
}
