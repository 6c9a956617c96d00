package app.barcode

import com.google.android.gms.tasks.OnFailureListener

// Holds the scanner's result callback for the failure path of the barcode scanner.
class ScanCallbackAdapter(private val wrapped: Any) : OnFailureListener {

    /**
     * Reports failure by passing an empty string to the callback; needs the adapter built around a
     * BarcodeScannedCallback.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onFailure(exception: Exception) {
        (wrapped as (String) -> Unit).invoke("")
    }
}
