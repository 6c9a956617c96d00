/*
 * EditText that drops its focus when the back key is released while it is receiving keys ahead of
 * the input method.
 */
package ru.sylavan.app.presentation.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

class UnfocusingEditText : AppCompatEditText {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        // Acting only on ACTION_UP clears focus once per press; the event is still passed to
        // super, so normal back handling such as closing the keyboard continues.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP)
            clearFocus()
        return super.onKeyPreIme(keyCode, event)
    }
}
