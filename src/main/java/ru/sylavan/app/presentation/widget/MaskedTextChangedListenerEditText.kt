/*
 * An edit field that keeps a collapsed cursor away from the first two positions of non-empty text
 * by moving it to the end. It also sets the keyboard action to Done on every selection change.
 */
package ru.sylavan.app.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText

class MaskedTextChangedListenerEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatEditText(context, attrs, defStyleAttr) {

    // Курсор у начала непустого текста переносится в конец
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        val isPointer = selStart == selEnd
        val textLength = (text?.length ?: 0)
        imeOptions = EditorInfo.IME_ACTION_DONE
        // Example: with text "12345", a caret at 0 or 1 jumps to 5. setSelection calls this method
        // again with 5,5, which takes the else branch. Ranges, carets at 2 or more, and empty text
        // are left as they are.
        if (textLength != 0 && isPointer && selStart < 2) {
            setSelection(textLength)
        } else {
            super.onSelectionChanged(selStart, selEnd)
        }
    }
}
