/*
 * Binds a TextInputLayout to the validation state held by RichDataHolder<String>. Typing hides any
 * error, passes the text to the optional handler and stores it as the holder's value. The holder's
 * isErrorEnabled, nonLocalizedMsg and localizedMsgRes LiveData are observed to show errors on the
 * layout. attachTo sets up the observers and text listener, and detachFrom removes them for the
 * same owner. Validator errors are turned into strings with the layout's context.
 */
package ru.sylavan.app.util

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.textfield.TextInputLayout
import ru.sylavan.app.domain.model.Validator

open class LocalInputWatcher
    : RichDataHolder<String>(), TextWatcher {

    private var inputLayout: TextInputLayout? = null
    private var textHandler: ((String) -> Unit)? = null
    var isValidationDynamic = false

    var target: TextInputLayout?
        get() = inputLayout
        set(value) {
            inputLayout = value
        }

    fun setTextHandler(textHandler: ((String) -> Unit)) {
        this.textHandler = textHandler
    }

    fun attachTo(owner: LifecycleOwner, inputLayout: TextInputLayout) {
        this.inputLayout = inputLayout

        isErrorEnabled.observe(owner) {
            target?.isErrorEnabled = it
        }
        nonLocalizedMsg.observe(owner) {
            // A message that arrives while errors are disabled is not shown, and it is not shown
            // later when errors are enabled.
            if (isErrorEnabled.value == true) {
                target?.error = it
            }
        }
        // Null and 0 both mean "no resource", and a resource is only resolved while the layout
        // shows errors.
        localizedMsgRes.observe(owner) { messageRes ->
            if (messageRes != null && messageRes != 0
                && target?.isErrorEnabled == true) {
                val message = target?.resources?.getString(messageRes)
                target?.error = message
            }
        }
        this.inputLayout?.editText?.addTextChangedListener(this)
    }

    fun detachFrom(owner: LifecycleOwner, inputLayout: TextInputLayout) {
        isErrorEnabled.removeObservers(owner)
        nonLocalizedMsg.removeObservers(owner)
        localizedMsgRes.removeObservers(owner)
        // The stored layout is cleared only when the given layout has an edit text.
        inputLayout.editText?.let {
            it.removeTextChangedListener(this)
            this.inputLayout = null
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // nothing
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Any edit hides the current error before the new value is stored.
        isErrorEnabled.value = false
        textHandler?.invoke(s.toString())
    }

    override fun afterTextChanged(s: Editable) {
        // The guard skips storing text that already equals the held value.
        if (s.toString() != value) {
            setValueWithoutValidation(s.toString())
        }
    }

    override fun isDynamic(): Boolean = isValidationDynamic

    override fun addCriteria(errorValue: Validator<String>): LocalInputWatcher {
        // Narrows the return type so chained addCriteria calls keep LocalInputWatcher's API.
        return super.addCriteria(errorValue) as LocalInputWatcher
    }

    fun showErrorWithoutValidators(error: String) {
        nonLocalizedMsg.value = error
    }

    override fun handleValidationError(error: Validator<String>) {
        // Before attachTo, or after detachFrom, the context passed is null.
        nonLocalizedMsg.value = error.getErrorString(inputLayout?.context)
    }
}
