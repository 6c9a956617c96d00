/*
 * Shows snackbars one at a time. showSnackbar holds a mutex while it is suspended and publishes
 * its entry as Compose state until the entry's continuation is resumed, so callers receive their
 * results one after another.
 */
package ru.sylavan.app.designsystem.base.snack

import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.suspendCancellableCoroutine

class SnackState {
    private val mutex = Mutex()

    private val currentSnackbarDataState: MutableState<SnackDataWithContinuation?> =
        mutableStateOf(null)
    val currentSnackbarData: SnackDataWithContinuation? get() = currentSnackbarDataState.value

    suspend fun showSnackbar(data: SnackData): SnackbarResult {
        return mutex.withLock {
            try {
                suspendCancellableCoroutine { continuation ->
                    currentSnackbarDataState.value = SnackDataWithContinuation(data, continuation)
                }
            } finally {
                // Runs on cancellation too, so a cancelled caller never leaves its entry
                // published.
                currentSnackbarDataState.value = null
            }
        }
    }
}
