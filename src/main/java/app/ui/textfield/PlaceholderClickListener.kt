/*
 * Replaces the field's text with the placeholder, then focuses the field and opens the keyboard
 * for it.
 */
package app.ui.textfield

import android.view.View
import android.widget.EditText
import ru.sylavan.app.extension.android.view.showKeyboard

/**
 * Sets placeholder text, requests focus, and shows the keyboard.
 */
internal class PlaceholderClickListener(
    private val placeHolder: String,
    private val editText: EditText,
) : View.OnClickListener {

    override fun onClick(view: View) {
        editText.setText(placeHolder)
        editText.requestFocus()
        editText.showKeyboard()
    }
}
