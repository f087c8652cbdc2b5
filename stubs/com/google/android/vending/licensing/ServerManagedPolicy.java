// Stand-in for Google Play's licensing library (not served).
package com.google.android.vending.licensing;

public class ServerManagedPolicy implements Policy {
    public ServerManagedPolicy(android.content.Context context, AESObfuscator obfuscator) {
    }
}
