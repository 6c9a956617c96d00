/*
 * Pads a screen's root view by the current system-bar insets, optionally adding the keyboard
 * insets.
 */
@file:JvmName("InsetsListenerKt")

package ru.sylavan.app.presentation.base

import androidx.core.view.WindowInsetsCompat
import ru.sylavan.app.extension.android.content.res.pxToDp
import ru.sylavan.app.extension.android.view.doOnApplyWindowInsets
import ru.sylavan.app.extension.android.view.updatePadding

fun InsetsListener.setupInsetsWithLambda(trackIme: Boolean = false, onInsetsChanged: ((top: Float, bottom: Float) -> Unit)? = null) {
    // Runs on every insets dispatch, so the padding follows changes such as the keyboard opening
    // when trackIme is true.
    rootViewWithInsets.doOnApplyWindowInsets { view, insets, _ ->
        val systemWindow = insets.getInsets(
            WindowInsetsCompat.Type.systemBars() or
                    if (trackIme)  WindowInsetsCompat.Type.ime() else 0
        )
        view.updatePadding(
            top = systemWindow.top,
            bottom = systemWindow.bottom
        )
        onInsetsChanged?.invoke(systemWindow.top.pxToDp(), systemWindow.bottom.pxToDp())
        // Returning CONSUMED keeps these insets from also reaching the child views.
        WindowInsetsCompat.CONSUMED
    }
}
