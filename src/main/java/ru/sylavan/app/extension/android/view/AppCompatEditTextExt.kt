/*
 * Posts a ShowKeyboardRunnable built from this field to run on it after 200 milliseconds.
 */
package ru.sylavan.app.extension.android.view

import androidx.appcompat.widget.AppCompatEditText
import app.payment.ShowKeyboardRunnable

fun AppCompatEditText.requestFocusAndOpenKeyboard() {
    postDelayed(ShowKeyboardRunnable(this, this), 200L)
}
