/*
 * Suspend block that launchSnackBar runs in a new coroutine to show one short snackbar with the
 * given message and no dismiss button.
 */
package camera

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import snackbar.SnackbarType

class SnackBarSuspend: suspend (CoroutineScope) -> Unit {
    val state: SnackbarHostState
    val message: String
    val snackBar: SnackbarType
    constructor(state: SnackbarHostState, message: String, snackBar: SnackbarType) {
        this.state = state
        this.message = message
        this.snackBar = snackBar
    }

    /**
     * showSnackbar waits behind any snackbar already showing, then suspends until this one is
     * dismissed or times out, so the coroutine lives as long as the snackbar.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // The type name is passed as the action label
        this.state.showSnackbar(
            message = this.message,
            actionLabel = this.snackBar.name,
            withDismissAction = false,
            duration = SnackbarDuration.Short
        )
    }
}
