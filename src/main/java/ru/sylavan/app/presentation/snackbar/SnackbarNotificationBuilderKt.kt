/*
 * Shows a snackbar built from message options on the activity's rootView, and does nothing for a
 * null activity. A missing rootView makes !! throw. The snackbar is registered with
 * GlobalSnackHolder before it is shown.
 */
@file:JvmName("SnackbarNotificationBuilderKt")

package ru.sylavan.app.presentation.snackbar

import android.app.Activity
import android.view.View
import ru.sylavan.app.R

fun showGlobalSnackbarMessage(
    activity: Activity?,
    snackBarOption: SnackBarMessageOptions,
    isBottomToolbarVisible: Boolean
) {
    activity ?: return
    val view: View = activity.findViewById(R.id.rootView)!!
    val snackbar = SnackbarNotificationBuilder()
        .fromOptions(snackBarOption)
        .setShowLength(0)
        .create(view, isBottomToolbarVisible)
    GlobalSnackHolder.putSnack(snackbar, isBottomToolbarVisible)
    snackbar.show()
}
