// Stand-in for Google Pay / Wallet passes (com.google.android.gms:play-services-pay), which no registry
// serves: the Pay API is never available and no pass is saved.
package com.google.android.gms.pay;

public final class PayApiAvailabilityStatus {
    public static final int AVAILABLE = 0;
    public static final int NOT_ELIGIBLE = 2;

    private PayApiAvailabilityStatus() {
    }
}
