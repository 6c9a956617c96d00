// Stand-in for input-mask-android (com.redmadrobot:input-mask-android), which no registry serves:
// a text watcher that keeps an EditText formatted by a Mask and reports the extracted value.
package com.redmadrobot.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.redmadrobot.inputmask.helper.Mask
import com.redmadrobot.inputmask.model.CaretString

/**
 * Formats the field through one Mask on each edit, and on focus when autocomplete is set, with the
 * updating flag making it ignore its own setText calls. This stub always applies the single given
 * format, unlike the library, which can choose among affine formats.
 */
open class MaskedTextChangedListener(
    format: String,
    var autocomplete: Boolean,
    private val field: EditText,
    var listener: TextWatcher?,
    var valueListener: ValueListener?
) : TextWatcher, View.OnFocusChangeListener {

    interface ValueListener {
        fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String)
    }

    private val mask: Mask = Mask.getOrCreate(format, emptyList())
    private var afterText = ""
    private var caretPosition = 0
    private var deleting = false
    private var updating = false

    fun placeholder(): String = mask.placeholder()

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        if (updating) return
        listener?.beforeTextChanged(s, start, count, after)
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        if (updating) return
        deleting = before > 0 && count == 0
        caretPosition = if (deleting) start else start + count
        afterText = text?.toString() ?: ""
        listener?.onTextChanged(text, start, before, count)
    }

    override fun afterTextChanged(edit: Editable?) {
        if (updating) return
        val result = mask.apply(CaretString(afterText, caretPosition), autocomplete && !deleting)
        val formatted = result.formattedText.string
        updating = true
        if (field.text.toString() != formatted) {
            field.setText(formatted)
        }
        field.setSelection(result.formattedText.caretPosition.coerceIn(0, field.text.length))
        updating = false
        listener?.afterTextChanged(field.text)
        valueListener?.onTextChanged(result.complete, result.extractedValue, formatted)
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (autocomplete && hasFocus) {
            val text = field.text?.toString() ?: ""
            val result = mask.apply(CaretString(text, text.length), autocomplete)
            updating = true
            field.setText(result.formattedText.string)
            field.setSelection(result.formattedText.caretPosition.coerceIn(0, field.text.length))
            updating = false
            valueListener?.onTextChanged(result.complete, result.extractedValue, result.formattedText.string)
        }
    }
}
