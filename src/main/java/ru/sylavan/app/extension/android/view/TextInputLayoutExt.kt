/*
 * Shows or clears a TextInputLayout's error, turning the error area on only while input is invalid
 * and zeroing the padding of its second child.
 */
package ru.sylavan.app.extension.android.view

import androidx.annotation.StringRes
import com.google.android.material.textfield.TextInputLayout

fun TextInputLayout.fixErrorLayoutPadding() {
    // With one child or none, nothing is changed.
    if (childCount > 1) {
        getChildAt(1)?.setPadding(0, 0, 0, 0)
    }
}

fun TextInputLayout.showOrHideError(isValid: Boolean, @StringRes errorRes: Int) {
    if (isValid) {
        error = null
        isErrorEnabled = false
    } else {
        isErrorEnabled = true
        fixErrorLayoutPadding()
        error = resources.getString(errorRes)
    }
}
