package ru.sylavan.app.presentation

import ru.sylavan.app.presentation.snackbar.SnackBarMessageOptions

/**
 * Same body as showGlobalSnackBarDelayed: sends options to _globalSnackbarEffect.
 */
internal suspend fun AppActivityViewModel.showGlobalSnackBar(options: SnackBarMessageOptions) {
  _globalSnackbarEffect.send(options)
}
