/*
 * A callable composable that places a SnackbarHost on the given state and draws each snackbar
 * through a SnackbarHostContent built for that same state.
 */
package ru.sylavan.app.designsystem

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

internal class SnackbarHostWrapper(

    private val snackbarState: SnackbarHostState
) {
    @Composable
    operator fun invoke() {
        SnackbarHost(
            hostState = snackbarState,
            snackbar = { SnackbarHostContent(snackbarState)(it) },
        )
    }
}
