/*
 * Pairs a snack with the suspended caller that waits for its outcome. dismiss and performAction
 * resume that caller with Dismissed or ActionPerformed, and whichever runs first wins.
 */
package ru.sylavan.app.designsystem.base.snack

import androidx.compose.material3.SnackbarResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class SnackDataWithContinuation(
    val data: SnackData,
    val continuation: CancellableContinuation<SnackbarResult>
) {
    fun dismiss() {
        // The isActive check makes a later call a no-op once the continuation has been resumed or
        // cancelled, since resuming it twice would throw.
        if (continuation.isActive) {
            continuation.resume(SnackbarResult.Dismissed)
        }
    }

    fun performAction() {
        if (continuation.isActive) {
            continuation.resume(SnackbarResult.ActionPerformed)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SnackDataWithContinuation

        if (data != other.data) return false
        if (continuation != other.continuation) return false

        return true
    }

    override fun hashCode(): Int {
        var result = data.hashCode()
        result = 31 * result + continuation.hashCode()
        return result
    }

}
