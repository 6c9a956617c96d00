/*
 * Extensions that report an EditText's selection changes through its accessibility delegate and
 * set up a clear icon on a TextInputLayout tied to a placeholder.
 */
package ru.sylavan.app.extension.java

import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import ru.sylavan.app.R
import app.ui.textfield.EndIconFocusListener
import app.ui.textfield.PlaceholderClickListener

fun EditText.setSelectionChangedListener(onSelectionChangedListener: (EditText, Int, Int) -> Unit) {
    // Replaces any existing accessibility delegate; the callback runs only for selection-changed
    // accessibility events.
    this.accessibilityDelegate = object : View.AccessibilityDelegate() {
        override fun sendAccessibilityEvent(host: View, eventType: Int) {
            super.sendAccessibilityEvent(host, eventType)
            if (eventType == AccessibilityEvent.TYPE_VIEW_TEXT_SELECTION_CHANGED) {
                val start = selectionStart
                val end = selectionEnd
                onSelectionChangedListener.invoke(this@setSelectionChangedListener, start, end)
            }
        }
    }
}

fun EditText.setupEndIcon(
    textInputLayout: TextInputLayout,
    placeHolder: String = "",
    isNeedSetFocusChangeListener: Boolean = true,
) {
    textInputLayout.setEndIconDrawable(R.drawable.ic_clear)

    // The icon is shown only for unfocused text that differs from the placeholder; with the
    // default empty placeholder, any unfocused non-empty text shows it.
    val isVisible = text.toString() != placeHolder && !isFocused
    textInputLayout.setEndIconVisible(isVisible)

    textInputLayout.setEndIconOnClickListener(
        PlaceholderClickListener(placeHolder, this)
    )

    // When false, any focus change listener already set stays in place.
    if (isNeedSetFocusChangeListener) {
        onFocusChangeListener = EndIconFocusListener(
            textInputLayout,
            this,
            placeHolder
        )
    }
}
