/*
 * Installs window-insets listeners through ViewCompat so a view keeps clear of the system bars.
 * Each call sets the single listener on that view, replacing any earlier one. The variants differ
 * in whether they change a margin or padding, and in whether the insets still reach child views
 * afterwards.
 */
package ru.sylavan.app.util

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.ui.misc.WindowInsetsTopMarginListener

/**
 * Does nothing unless the layout params support margins. Returning insets unconsumed lets child
 * views still receive them.
 */
fun View.applyBottomWindowInsets() {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.bottomMargin = bottom
            view.layoutParams = it
        }
        insets
    }
}

/**
 * Horizontal padding is kept while top and bottom are overwritten. Returning CONSUMED stops child
 * views from seeing the insets.
 */
fun View.applyRootWindowInsets() {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(view.paddingLeft, bars.top, view.paddingRight, bars.bottom)
        WindowInsetsCompat.CONSUMED
    }
}

fun View.applyTopWindowInsets() {
    ViewCompat.setOnApplyWindowInsetsListener(this, WindowInsetsTopMarginListener())
}

fun View.applyBottomWindowInsetsWithPadding() {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        // Overwrites any bottom padding set in layout with the bar height.
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom)
        insets
    }
}
