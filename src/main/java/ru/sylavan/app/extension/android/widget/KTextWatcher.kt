/*
 * Builds a TextWatcher from lambdas. Each setter function stores one lambda, and each TextWatcher
 * override forwards its arguments to that lambda, doing nothing if none is set. Calling a setter
 * again replaces the earlier lambda.
 */
package ru.sylavan.app.extension.android.widget

import android.text.Editable
import android.text.TextWatcher

class KTextWatcher : TextWatcher {
    private var beforeTextChangedListener: ((CharSequence?, Int, Int, Int) -> Unit)? = null
    private var onTextChangedListener: ((CharSequence?, Int, Int, Int) -> Unit)? = null
    private var afterTextChangedListener: ((Editable?) -> Unit)? = null

    override fun afterTextChanged(editable: Editable?) {
        afterTextChangedListener?.invoke(editable)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        beforeTextChangedListener?.invoke(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        onTextChangedListener?.invoke(s, start, before, count)
    }

    /**
     * This overload takes a lambda, so afterTextChanged { } inside the addTextChangedListener
     * builder selects it rather than the override.
     */
    fun afterTextChanged(listener: (Editable?) -> Unit) {
        afterTextChangedListener = listener
    }

    fun beforeTextChanged(listener: (CharSequence?, Int, Int, Int) -> Unit) {
        beforeTextChangedListener = listener
    }

    fun onTextChanged(listener: (CharSequence?, Int, Int, Int) -> Unit) {
        onTextChangedListener = listener
    }
}
