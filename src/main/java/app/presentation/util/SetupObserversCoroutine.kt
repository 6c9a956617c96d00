/*
 * Shows each global snackbar effect while the activity is at least STARTED, telling it whether the
 * bottom toolbar is visible; a null visibility counts as hidden.
 */
package app.presentation.util

import androidx.lifecycle.flowWithLifecycle
import ru.sylavan.app.presentation.AppActivity
import ru.sylavan.app.presentation.snackbar.SnackBarMessageOptions
import ru.sylavan.app.presentation.snackbar.showGlobalSnackbarMessage

suspend fun setupObserversCoroutine(appActivity: AppActivity) {
    // Suspends until the flow ends or the coroutine is cancelled.
    appActivity.viewModel.globalSnackbarEffect
        .flowWithLifecycle(appActivity.lifecycle)
        .collect { snackBarMessageOptions: SnackBarMessageOptions ->
            showGlobalSnackbarMessage(
                appActivity,
                snackBarMessageOptions,
                appActivity.bottomNavViewModel.isBottomToolbarVisible.value == true
            )
        }
}
