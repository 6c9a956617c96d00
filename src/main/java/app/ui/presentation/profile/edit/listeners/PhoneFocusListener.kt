package app.ui.presentation.profile.edit.listeners

import android.view.View

/** Focusing the read-only phone field acts as a tap on it, which explains how to change it. */
class PhoneFocusListener(private val phone: View) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) phone.performClick()
    }
}
