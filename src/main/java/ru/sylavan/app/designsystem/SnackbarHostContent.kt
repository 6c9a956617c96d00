/*
 * A callable composable that renders each snackbar it is given through SnackbarDataItem, passing
 * along the host state it was built with.
 */
package ru.sylavan.app.designsystem

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import snackbar.SnackbarDataItem

internal class SnackbarHostContent(

    private val snackbarState: SnackbarHostState
) {
    /**
     * Declared as an operator so an instance can be called like a composable function, as
     * SnackbarHostWrapper does for every shown snackbar.
     */
    @Composable
    operator fun invoke(snackbarData: SnackbarData) {
        // The snackbar is not dismissable, and the link callback does nothing.
        SnackbarDataItem(
            data = snackbarData,
            snackbarHostState = snackbarState,
            isDismissable = false,
            onNavigate = NoOpStringConsumer(),
        )
    }
}
