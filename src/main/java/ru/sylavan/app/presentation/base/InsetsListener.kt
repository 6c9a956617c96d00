/*
 * Gives implementers a default setupInsets that pads rootViewWithInsets by the window insets.
 */
package ru.sylavan.app.presentation.base

import android.view.View

interface InsetsListener {
    val rootViewWithInsets: View
    fun setupInsets(trackIme: Boolean = false) {
       setupInsetsWithLambda(trackIme)
    }
}
