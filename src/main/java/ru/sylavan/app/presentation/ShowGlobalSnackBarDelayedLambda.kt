/*
 * Sends options to _globalSnackbarEffect, suspending while the channel's buffer is full.
 */
package ru.sylavan.app.presentation

import ru.sylavan.app.presentation.snackbar.SnackBarMessageOptions

internal suspend fun AppActivityViewModel.showGlobalSnackBarDelayed(options: SnackBarMessageOptions) {
  _globalSnackbarEffect.send(options)
}
