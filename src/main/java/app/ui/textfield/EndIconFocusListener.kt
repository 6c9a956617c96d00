package app.ui.textfield

import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Controls end icon visibility based on field content and focus state.
 */
internal class EndIconFocusListener(
    private val textInputLayout: TextInputLayout,
    private val editText: EditText,
    private val placeHolder: String,
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // Only the lengths are compared, so text of the placeholder's length hides the icon even
        // when its characters differ. A focused field never shows it.
        textInputLayout.isEndIconVisible = !hasFocus && editText.text.length != placeHolder.length
    }
}
