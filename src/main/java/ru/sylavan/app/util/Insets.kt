package ru.sylavan.app.util

import android.view.View
import androidx.appcompat.widget.a0_2
import androidx.appcompat.widget.d_2
import androidx.core.view.ViewCompat
import app.display.RootWindowInsetsListener
import app.ui.misc.WindowInsetsTopMarginListener

fun View.applyBottomWindowInsets() {
    // Every helper replaces any inset listener already set on this view; only the last call has
    // effect.
    ViewCompat.setOnApplyWindowInsetsListener(this, a0_2())
}

fun View.applyRootWindowInsets() {
    ViewCompat.setOnApplyWindowInsetsListener(this, RootWindowInsetsListener())
}

fun View.applyTopWindowInsets() {
    ViewCompat.setOnApplyWindowInsetsListener(this, WindowInsetsTopMarginListener())
}

fun View.applyBottomWindowInsetsWithPadding() {
    // The argument 2 is passed through to d_2 as is.
    ViewCompat.setOnApplyWindowInsetsListener(this, d_2(2))
}
