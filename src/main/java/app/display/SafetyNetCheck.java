/*
 * Asks SafetyNet whether Verify Apps is enabled and hands the answer to a callback as 1 or 0. The
 * callback value is first cleared to null, so it stays null unless the task succeeds with a
 * non-null result.
 */
package app.display;

import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.tasks.Task;

public final class SafetyNetCheck extends TaskHelper.TaskRunnable {

    public final SafetyNetCallback callback;

    public SafetyNetCheck(SafetyNetCallback callback) {
        this.callback = callback;
    }

    public void onVerifyResult(Task<SafetyNetApi.VerifyAppsUserResponse> task) {
        // The complete listener also runs for failed tasks, which this check filters out.
        if (task.isSuccessful() && task.getResult() != null) {
            callback.store(Integer.valueOf(task.getResult().isVerifyAppsEnabled() ? 1 : 0));
        }
    }

    @Override
    public void run() {
        callback.store(null);
        Task<SafetyNetApi.VerifyAppsUserResponse> isVerifyAppsEnabled = SafetyNet.getClient(callback.context).isVerifyAppsEnabled();
        isVerifyAppsEnabled.addOnFailureListener(new SafetyNetFailureListener(this));
        isVerifyAppsEnabled.addOnCompleteListener(TaskHelper.directExecutor, this::onVerifyResult);
    }
}
