// Stand-in for Google Play's licensing library (not served).
package com.google.android.vending.licensing;

public interface Policy {
    int NOT_LICENSED = 0, RETRY = 1;
}
