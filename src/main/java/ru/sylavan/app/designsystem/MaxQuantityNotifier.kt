/*
 * A callback that, on each call, shows a notification-type snackbar with a fixed message on the
 * shared snackbar state. The snackbar is launched in the coroutine scope passed to the
 * constructor.
 */
package ru.sylavan.app.designsystem

import androidx.compose.material3.SnackbarHostState
import camera.launchSnackBar
import kotlinx.coroutines.CoroutineScope
import snackbar.SnackbarType

internal class MaxQuantityNotifier(
    private val snackbarState: SnackbarHostState,
    private val host: CoroutineScope,
) : Function0<Unit>

{
    override fun invoke() {
        snackbarState.launchSnackBar(
            scope = host,
            type = SnackbarType.Notification,
            message = "Вы добавили максимальное количество товаров",
        )
    }
}
