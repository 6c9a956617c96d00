/*
 * Keeps the most recently registered snackbar and whether a bottom toolbar was visible for it, so
 * other code can later dismiss it or switch its inset handling. Each method posts its work to the
 * main dispatcher through GlobalScope, so the effect happens after the call returns, in launch
 * order. putSnack must have run before dismiss or updateInsets find anything to act on.
 */
package ru.sylavan.app.presentation.snackbar

import androidx.core.view.ViewCompat
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object GlobalSnackHolder {

    internal var snackbar: Snackbar? = null
    private var bottomToolbarVisible: Boolean = false

    fun dismiss() {
        GlobalScope.launch(Dispatchers.Main) {
            snackbar?.dismiss()
        }
    }

    fun putSnack(snackBar: Snackbar, isBottomToolbarVisible: Boolean) {
        GlobalScope.launch(Dispatchers.Main) {
            snackbar = snackBar
            bottomToolbarVisible = isBottomToolbarVisible
        }
    }

    fun updateInsets(isBottomToolbarVisible: Boolean) {
        GlobalScope.launch(Dispatchers.Main) {
            snackbar?.let {
                // если нижнего тулбара нет, а надо его применить
                if (isBottomToolbarVisible && !bottomToolbarVisible) {
                    // применяем insets снэкбара на нижний тулбар
                    ViewCompat.setOnApplyWindowInsetsListener(it.view) { _, insets -> insets }
                    it.view.requestApplyInsets()
                } else if (!isBottomToolbarVisible && bottomToolbarVisible) {
                    it.view.setOnApplyWindowInsetsListener(null)
                    it.view.requestApplyInsets()
                }
                // Only updated while a snackbar is held; with none, the stored flag keeps its old
                // value.
                bottomToolbarVisible = isBottomToolbarVisible
            }
        }
    }
}
