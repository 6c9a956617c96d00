/*
 * Failure callback for the SafetyNet query; it keeps a reference to its owning check and does
 * nothing, so the value that check cleared stays null.
 */
package app.display;

import com.google.android.gms.tasks.OnFailureListener;

public final class SafetyNetFailureListener implements OnFailureListener {
    public final SafetyNetCheck owner;

    public SafetyNetFailureListener(SafetyNetCheck safetyNetCheck) {
        owner = safetyNetCheck;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception exception) {
        // Failures are ignored; no value is stored.
    }
}
