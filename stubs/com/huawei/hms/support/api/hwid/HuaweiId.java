/* Stand-in for the HMS SDK's Huawei ID sign-in API (a sign-in service, not rebuilt here). */
package com.huawei.hms.support.api.hwid;

import android.content.Intent;

public final class HuaweiId {
    public static final class HuaweiIdApi {
        /** Success with the open id that the sign-in screen's result carries, else failed. */
        public static SignInResult getSignInResultFromIntent(Intent data) {
            String openId = data == null ? null : data.getStringExtra("openId");
            if (openId == null) {
                return new SignInResult(null, data == null ? "no sign-in result" : "no open id in the sign-in result");
            }
            return new SignInResult(new SignInResult.SignInHuaweiId(openId), "success");
        }
    }
}
