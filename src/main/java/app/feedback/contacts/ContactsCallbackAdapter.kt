package app.feedback.contacts

import androidx.compose.runtime.MutableState
import java.util.concurrent.Future

class ContactsCallbackAdapter(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * The target's real type depends on kind, and a mismatch fails with ClassCastException.
     * Passing false to cancel asks that a running task not be interrupted.
     */
    override fun invoke(value: Any?) {
        // Kind 0 updates the contacts flag state; any other kind cancels the pending future.
        when (kind) {
            0 -> (target as MutableState<Boolean>).value = value as Boolean
            else -> (target as Future<*>).cancel(false)
        }
    }
}
