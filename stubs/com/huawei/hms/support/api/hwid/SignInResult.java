/* Stand-in for the HMS SDK's sign-in result: a plain data holder. */
package com.huawei.hms.support.api.hwid;

public class SignInResult {
    private final SignInHuaweiId signInHuaweiId;
    private final String status;

    SignInResult(SignInHuaweiId signInHuaweiId, String status) {
        this.signInHuaweiId = signInHuaweiId;
        this.status = status;
    }

    public boolean isSuccess() {
        return signInHuaweiId != null;
    }

    public SignInHuaweiId getSignInHuaweiId() {
        return signInHuaweiId;
    }

    /**
     * Status is a plain string in this stub, whereas the HMS SDK's result returns a Status object.
     */
    public String getStatus() {
        return status;
    }

    public static class SignInHuaweiId {
        private final String openId;

        SignInHuaweiId(String openId) {
            this.openId = openId;
        }

        public String getOpenId() {
            return openId;
        }

        @Override
        public String toString() {
            return "SignInHuaweiId{openId=" + openId + "}";
        }
    }
}
