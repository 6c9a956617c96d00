package app.barcode

import app.barcode.flow.ScanFlow
import app.barcode.flow.SourceWrapper
import app.concurrent.FutureSupport
import app.futures.TaskFuture
import scanner.BarcodeScannedCallback
import app.tasks.AsyncTransform
import app.tasks.FutureValues
import com.google.android.gms.tasks.OnFailureListener

// Holds either a ScanFlow.State or a BarcodeScannedCallback, depending on which callback is used
class ScanCallbackAdapter(private val wrapped: Any) : OnFailureListener,
    AsyncTransform<Void?, TaskFuture> {

    /**
     * Casts the wrapped value to ScanFlow.State, so this path needs the adapter built around a
     * state; a callback here throws ClassCastException.
     */
    override fun apply(result: Void?): TaskFuture {
        val state = wrapped as ScanFlow.State
        if (state.ready) {
            return FutureSupport.future(SourceWrapper(state.flow.source))
        }
        return FutureValues.EmptyFuture.instance
    }

    /**
     * Reports failure by passing an empty string to the callback; needs the adapter built around a
     * BarcodeScannedCallback.
     */
    override fun onFailure(exception: Exception) {
        (wrapped as BarcodeScannedCallback).invoke("")
    }
}
