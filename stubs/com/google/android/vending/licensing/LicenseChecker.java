// Stand-in for Google Play's licensing library and its licence server (not here): every check is refused.
package com.google.android.vending.licensing;

public class LicenseChecker {
    public LicenseChecker(android.content.Context context, Policy policy, String publicKey) {
    }

    public void checkAccess(LicenseCheckerCallback callback) {
        callback.dontAllow(Policy.NOT_LICENSED);
    }
}
