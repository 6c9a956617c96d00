/*
 * A bottom sheet that creates a new receiver or edits an existing one through name, phone and
 * email fields. show() puts the receiver into the arguments and stores the callback, and
 * onViewCreated reads the receiver back, masks the phone field, binds the view model's LiveData
 * and wires the save button. Saving calls addReceiver when there is no receiver and updateReceiver
 * otherwise, and either result invokes the callback and dismisses the sheet. The name and email
 * watchers are bound only between onResume and onPause. Server errors go through
 * ReceiverInfoErrorHandler, which puts known codes on the matching field.
 */
package ru.sylavan.app.presentation.profile.receivers

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

import androidx.fragment.app.FragmentManager

import com.redmadrobot.inputmask.MaskedTextChangedListener

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.NotificationModel
import ru.sylavan.app.domain.model.Receiver
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.extension.java.setupEndIcon
import ru.sylavan.app.presentation.base.dialog.BaseBottomSheetFragment
import ru.sylavan.app.presentation.base.error.ErrorHandler
import ru.sylavan.app.presentation.base.error.ErrorView
import ru.sylavan.app.presentation.base.error.SnackbarErrorView

class ReceiverInfoDialog : BaseBottomSheetFragment() {

    companion object {
        const val RECEIVER_KEY = "receiver_key"

        @JvmOverloads
        fun show(
            fm: FragmentManager,
            receiver: Receiver?,
            receiverAddedCallback: ((Receiver) -> Unit)? = null,
            tag: String = ReceiverInfoDialog::class.java.canonicalName
        ) {
            ReceiverInfoDialog().also { dialog ->
                dialog.receiverAddedCallback = receiverAddedCallback
                dialog.arguments = Bundle().apply {
                    putParcelable(RECEIVER_KEY, receiver)
                }
            }.show(fm, tag)
        }
    }

    private val viewModel: ReceiverInfoViewModel by viewModel()
    private lateinit var errorHandler: ReceiverInfoErrorHandler

    /**
     * This is the field that ReceiverInfoErrorHandler's init assigns, so it is null until
     * onViewCreated has built the handler.
     */
    override fun obtainSnackbarErrorView(): SnackbarErrorView? = snackbarErrorView

    private var receiverAddedCallback: ((Receiver) -> Unit)? = null
    private var receiver: Receiver? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.d_receiver_info, container, false)

    /**
     * Detaching here mirrors attaching in onResume, so each watcher is bound to its field only
     * while the sheet is resumed.
     */
    override fun onPause() {
        super.onPause()

        viewModel.nameWatcher.detachFrom(viewLifecycleOwner, input_name)
        viewModel.emailWatcher.detachFrom(viewLifecycleOwner, input_email)
    }

    override fun onResume() {
        super.onResume()

        viewModel.nameWatcher.attachTo(viewLifecycleOwner, input_name)
        viewModel.emailWatcher.attachTo(viewLifecycleOwner, input_email)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        errorHandler = ReceiverInfoErrorHandler(
            SnackbarErrorView(
                childFragmentManager,
                input_email,
                bottomNavViewModel = bottomNavViewModel
            )
        )

        // A null result, including a null stored by show(), means add mode.
        receiver = arguments?.getParcelable(RECEIVER_KEY)

        //init

        input_phone.isEndIconVisible = false

        // The hint stays cleared while the mask listener is built and attached, and it is set
        // again inside the also block.
        et_phone.hint = null
        val changeEndIconVisibility = object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // The end icon shows only for non-empty, unfocused text that differs from the hint
            // string, so a focused field holding "+7 912" hides it.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                input_phone.isEndIconVisible =
                    !s.isNullOrEmpty() && !et_phone.isFocused && s != getString(R.string
                        .phone_number_hint)
            }

            override fun afterTextChanged(s: Editable?) {
                // Any edit clears the phone error, whether it came from phoneIsValid or from the
                // server.
                input_phone.error = null
            }
        }
        val primaryTextWatcher = object : MaskedTextChangedListener.ValueListener {
            override fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String) {
                // The view model receives the formatted text, for example "+7 912 345-67-89", not
                // the bare digits.
                viewModel.phoneWatcher.setValueWithoutValidation(formattedValue)
            }

        }
        // Each [000] or [00] group takes required digits after the literal "+7 ", so typing
        // 9123456789 gives "+7 912 345-67-89".
        val maskedEditTextListener =
            MaskedTextChangedListener(
                "+7 [000] [000]-[00]-[00]",
                false,
                et_phone,
                changeEndIconVisibility,
                primaryTextWatcher
            ).also {
                et_phone.addTextChangedListener(it)
                et_phone.onFocusChangeListener = it
                et_phone.hint = getString(R.string.phone_number_hint)
            }

        // A view keeps only one focus listener, so this lambda replaces the mask listener set
        // above. It applies the same visibility rule as onTextChanged when focus changes.
        et_phone.setOnFocusChangeListener { view, isFocused ->
            input_phone.isEndIconVisible =
                view is EditText && !view.text.isNullOrEmpty() && view.text.toString() != getString(R.string
                    .phone_number_hint) && !isFocused
        }

        viewModel.isAllDataValid.observeSafe(viewLifecycleOwner) { valid ->
            button_save.isEnabled = valid
        }

        viewModel.phoneIsValid.observeSafe(viewLifecycleOwner) {
            input_phone.error = (if (!it) getString(R.string.enter_valid_phone) else null)
        }

        // Add and update both end the same way: they pass the saved receiver to the one callback
        // and close the sheet.
        viewModel.receiverAdded.observeSafe(viewLifecycleOwner) {
            receiverAddedCallback?.invoke(it)
            dismiss()
        }

        viewModel.receiverUpdated.observeSafe(viewLifecycleOwner) {
            receiverAddedCallback?.invoke(it)
            dismiss()
        }

        viewModel.error.observeSafe(viewLifecycleOwner) {
            errorHandler.onChanged(it)
        }

        // Missing editText or text becomes an empty string, so the Receiver never gets null name,
        // phone or email.
        button_save.setOnClickListener {
            val edited = Receiver(
                id = receiver?.id,
                name = input_name.editText?.text?.toString().orEmpty(),
                phone = input_phone.editText?.text?.toString().orEmpty(),
                email = input_email.editText?.text?.toString().orEmpty()
            )
            // An existing receiver keeps its id and is updated; without one a new receiver is added.
            if (receiver == null) viewModel.addReceiver(edited) else viewModel.updateReceiver(edited)
        }

        //init
        et_phone.setupEndIcon(input_phone, isNeedSetFocusChangeListener = false)
        et_email.setupEndIcon(input_email)
        et_name.setupEndIcon(input_name)

        // Name and email start empty, and only edit mode fills them below.
        et_name.setText("")
        et_email.setText("")

        receiver?.let {
            et_name.setText(it.name)
            et_phone.setText(it.phone)
            et_email.setText(it.email)

            // The view model is seeded with the prefilled values because setText on name and email
            // runs while their watchers are not yet attached.
            viewModel.nameWatcher.setValueWithoutValidation(it.name)
            viewModel.phoneWatcher.setValueWithoutValidation(it.phone)
            viewModel.emailWatcher.setValueWithoutValidation(it.email)
        }
    }

    /**
     * Being inner lets the handler reach the dialog's fields and its snackbarErrorView.
     */
    private inner class ReceiverInfoErrorHandler(errorView: ErrorView) :
        ErrorHandler(appViewModel, errorView, navParams = getSnackLinkNavigationParams()) {

        init {
            // The cast fails for any ErrorView that is not a SnackbarErrorView; onViewCreated
            // always passes one.
            this@ReceiverInfoDialog.snackbarErrorView = errorView as SnackbarErrorView
        }

        override fun keysToIntercept(): Collection<String> = listOf(
            "non_field_errors",
            "errors"
        )
        /**
         * The base handling runs first. Then a busy phone code goes to the phone field, the three
         * email codes go to the email field, and any other code with a non-null message is shown
         * through the error view.
         */
        override fun handleErrorCode(errorKey: String, error: NotificationModel) {
            super.handleErrorCode(errorKey, error)

            when (error.code) {
                "phone_is_busy_user" -> input_phone.error = error.message
                "email_is_busy_user" -> input_email.error = error.message
                "email_domain_validation" -> input_email.error = error.message
                "email_validation" -> input_email.error = error.message
                else -> error.message?.let { errorView.showErrorMessage(it, null) }

            }
        }
    }
}

/**
 * Each getter looks the view up again on every access through requireView(), so it throws before
 * the view exists or after it is destroyed.
 */
private val ReceiverInfoDialog.input_name get() = requireView().findViewById<TextInputLayout>(R.id.input_name)!!
private val ReceiverInfoDialog.input_email get() = requireView().findViewById<TextInputLayout>(R.id.input_email)!!
private val ReceiverInfoDialog.input_phone get() = requireView().findViewById<TextInputLayout>(R.id.input_phone)!!
private val ReceiverInfoDialog.et_name get() = requireView().findViewById<EditText>(R.id.et_name)!!
private val ReceiverInfoDialog.et_email get() = requireView().findViewById<EditText>(R.id.et_email)!!
private val ReceiverInfoDialog.et_phone get() = requireView().findViewById<EditText>(R.id.et_phone)!!
private val ReceiverInfoDialog.button_save get() = requireView().findViewById<View>(R.id.button_save)!!
