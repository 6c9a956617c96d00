/*
 * A numeric EditText with hidden cursor, transparent text and no background whose selection is
 * pinned to the end, so typing only appends and deleting only removes the last character.
 */
package app.payment

import android.content.Context
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import spay.sdk.R

class EndCursorEditText(context: Context) : AppCompatEditText(context) {

    init {
        isCursorVisible = false
        setTextColor(context.resources.getColor(R.color.spay_transparent))
        setBackgroundDrawable(null)
        inputType = EditorInfo.TYPE_CLASS_NUMBER
        setSelectAllOnFocus(false)
        setTextIsSelectable(false)
    }

    // Keeps the selection pinned to the end of the text
    override fun onSelectionChanged(start: Int, end: Int) {
        // A selection such as 0..3 on text of length 3 is reset to 3..3; the callback from that
        // reset then reaches super.
        if (text != null && (start != text!!.length || end != text!!.length)) {
            setSelection(text!!.length, text!!.length)
            return
        } else {
            super.onSelectionChanged(start, end)
        }
    }
}
