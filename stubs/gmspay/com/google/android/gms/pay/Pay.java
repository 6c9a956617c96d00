// Stand-in for Google Pay / Wallet passes (com.google.android.gms:play-services-pay), which no registry
// serves: the Pay API is never available and no pass is saved.
package com.google.android.gms.pay;

import android.content.Context;

public final class Pay {
    private Pay() {
    }

    public static PayClient getClient(Context context) {
        return new PayClient();
    }
}
