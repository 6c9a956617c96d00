// Stand-in for Google Pay / Wallet passes (com.google.android.gms:play-services-pay), which no registry
// serves: the Pay API is never available and no pass is saved.
package com.google.android.gms.pay;

import android.app.Activity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PayClient {
    PayClient() {
    }

    public Task<Integer> getPayApiAvailabilityStatus(int requestType) {
        return Tasks.forResult(PayApiAvailabilityStatus.NOT_ELIGIBLE);
    }

    public void savePasses(String json, Activity activity, int requestCode) {
    }
}
