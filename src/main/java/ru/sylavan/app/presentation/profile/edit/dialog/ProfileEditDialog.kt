/*
 * Shows a bottom sheet for editing a registered user's profile and binds its form fields to
 * watchers held by ProfileEditViewModel. The sheet observes the view model's live data to enable
 * the save button, to scroll to the first field with an error and to close itself. Server errors
 * are routed per field through the inner ProfileEditErrorHandler, which writes messages into the
 * matching watcher. Watchers are attached in onResume and detached in onPause, so they stay bound
 * only while the sheet is resumed. The companion show sets the callbacks and cancelability on a
 * new instance before showing it, and onDismiss fires onCancel only when closeScreenEvent has not
 * already fired onClick.
 */
package ru.sylavan.app.presentation.profile.edit.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView

import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputLayout
import com.redmadrobot.inputmask.MaskedTextChangedListener

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import ru.app.presentation.profile.edit.dialog.listener.BirthdayClickListener
import ru.app.presentation.profile.edit.dialog.listener.CloseClickListener
import ru.app.presentation.profile.edit.dialog.listener.ConstraintClickListener
import ru.app.presentation.profile.edit.dialog.listener.EmailFocusListener
import ru.app.presentation.profile.edit.dialog.listener.GenderFocusListener
import ru.app.presentation.profile.edit.dialog.listener.PersonalDataCheckedListener
import ru.app.presentation.profile.edit.dialog.listener.PhoneClickListener
import ru.app.presentation.profile.edit.dialog.listener.PhoneFocusListener
import ru.app.presentation.profile.edit.dialog.listener.RetryClickListener
import ru.app.presentation.profile.edit.dialog.listener.RootClickListener
import ru.app.presentation.profile.edit.dialog.listener.SaveClickListener
import ru.app.presentation.profile.edit.dialog.listener.ScrollClickListener

import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.NotificationModel
import ru.sylavan.app.extension.android.content.res.dpToPx
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.extension.java.setupEndIcon
import ru.sylavan.app.presentation.base.dialog.BaseBottomSheetFragment
import ru.sylavan.app.presentation.base.error.ErrorHandler
import ru.sylavan.app.presentation.base.error.ErrorView
import ru.sylavan.app.presentation.base.error.SnackbarErrorView
import ru.sylavan.app.presentation.profile.ProfileFlowViewModel
import ru.sylavan.app.presentation.profile.edit.ProfileEditViewModel
import ru.sylavan.app.presentation.widget.InfoView

class ProfileEditDialog : BaseBottomSheetFragment() {

    /**
     * Scoped to this dialog, and Koin passes appViewModel into the view model's constructor
     * parameters.
     */
    private val profileViewModel: ProfileEditViewModel by viewModel { parametersOf(appViewModel) }

    private val flowViewModel: ProfileFlowViewModel by activityViewModel()

    /**
     * Set only by the companion show and invoked when the view model emits closeScreenEvent, just
     * before the sheet dismisses itself.
     */
    private var onClick: (() -> Unit)? = null

    private var onCancel: (() -> Unit)? = null

    /**
     * Becomes true only in the closeScreenEvent observer, before dismiss(), so onDismiss can tell
     * a finished save from a cancel by swipe, back or close icon.
     */
    private var actionTaken = false

    /**
     * Returns the field that ProfileEditErrorHandler's init fills, so it stays null until
     * onViewCreated has built that handler.
     */
    override fun obtainSnackbarErrorView(): SnackbarErrorView? = snackbarErrorView

    val viewModel: ProfileEditViewModel
        get() = profileViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.d_profile_edit, container)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A dismiss without a completed action counts as a cancel. After closeScreenEvent,
        // actionTaken is true and only onClick has run.
        if (!actionTaken) onCancel?.invoke()
    }

    override fun onPause() {
        super.onPause()

        // Mirrors the attachTo calls in onResume field for field, so each watcher is bound to its
        // TextInputLayout exactly once per resume.
        viewModel.nameWatcher.detachFrom(viewLifecycleOwner, requireView().findViewById<TextInputLayout>(R.id.input_name)!!)
        viewModel.lastnameWatcher.detachFrom(viewLifecycleOwner, requireView().findViewById<TextInputLayout>(R.id.input_last_name)!!)
        viewModel.emailWatcher.detachFrom(viewLifecycleOwner, requireView().findViewById<TextInputLayout>(R.id.input_email)!!)
        viewModel.birthdayWatcher.detachFrom(viewLifecycleOwner, requireView().findViewById<TextInputLayout>(R.id.input_birthday)!!)
    }

    override fun onResume() {
        super.onResume()

        viewModel.nameWatcher.attachTo(viewLifecycleOwner, requireView().findViewById<TextInputLayout>(R.id.input_name)!!)
        viewModel.lastnameWatcher.attachTo(viewLifecycleOwner, requireView().findViewById<TextInputLayout>(R.id.input_last_name)!!)
        viewModel.emailWatcher.attachTo(viewLifecycleOwner, requireView().findViewById<TextInputLayout>(R.id.input_email)!!)
        viewModel.birthdayWatcher.attachTo(viewLifecycleOwner, requireView().findViewById<TextInputLayout>(R.id.input_birthday)!!)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewModel) {
            // The emitted value is unused. Any change to any of the four fields makes the view
            // model recompute isActionButtonEnabled.
            nameWatcher.valueLiveData.observeSafe(viewLifecycleOwner) { name ->
                viewModel.checkActionButton()
            }

            lastnameWatcher.valueLiveData.observeSafe(viewLifecycleOwner) { name ->
                viewModel.checkActionButton()
            }

            birthdayWatcher.valueLiveData.observeSafe(viewLifecycleOwner) { name ->
                viewModel.checkActionButton()
            }

            emailWatcher.valueLiveData.observeSafe(viewLifecycleOwner) { name ->
                viewModel.checkActionButton()
            }

            // The event carries a view id, and scrollToField acts only on the first one after the
            // view model's isScrolledToFirstError flag is cleared.
            scrollToFieldEvent.observeSafe(viewLifecycleOwner) { event ->
                this@ProfileEditDialog.scrollToField(event)
            }

            // Both this observer and isActionButtonEnabled write the button's isEnabled, so
            // whichever emits last decides the state. While loading, the label also switches to
            // the loading text.
            loading.observeSafe(viewLifecycleOwner) { inProgress ->
                requireView().findViewById<MaterialButton>(R.id.button_save)?.apply {
                    isEnabled = !inProgress
                    text = if (inProgress) getString(R.string.loading_dots) else getString(R.string.profile_edit_save)
                }
            }

            isActionButtonEnabled.observeSafe(viewLifecycleOwner) { enabled ->
                requireView().findViewById<MaterialButton>(R.id.button_save)?.isEnabled = enabled
            }

            // actionTaken must be set before dismiss(), because onDismiss reads it to skip
            // onCancel.
            closeScreenEvent.observeSafe(viewLifecycleOwner) {
                this@ProfileEditDialog.actionTaken = true
                this@ProfileEditDialog.onClick?.invoke()
                this@ProfileEditDialog.dismiss()
            }
        }

        // The error observer is registered only when the dialog window has a decor view, since the
        // snackbar is anchored to it.
        dialog?.window?.decorView?.let { decorView ->
            with(viewModel) {
                error.observe(viewLifecycleOwner, ProfileEditErrorHandler(SnackbarErrorView(childFragmentManager, decorView, bottomNavViewModel = bottomNavViewModel)))
            }
        }

        with(requireView()) {
            val editText = findViewById<AppCompatEditText>(R.id.et_phone)!!
            // Each [0] in the inputmask pattern is a required digit after the fixed +7 prefix, so
            // typing 9991234567 shows +7 999 123-45-67.
            val listener = MaskedTextChangedListener("+7 [000] [000]-[00]-[00]", false, editText, null, null)
            editText.addTextChangedListener(listener)
            editText.setOnFocusChangeListener(listener)
            editText.showSoftInputOnFocus = false

            // This replaces the mask listener set as focus listener above. The mask still formats
            // text through addTextChangedListener.
            editText.setOnFocusChangeListener(PhoneFocusListener(this@ProfileEditDialog))

            findViewById<EditText>(R.id.et_birthday)!!.setOnClickListener(BirthdayClickListener(this@ProfileEditDialog))
            // The close icon is shown only for a cancelable sheet. It matches the drag setting
            // applied at the end of this method.
            findViewById<ImageView>(R.id.iv_close)!!.visibleOrGone(isCancelable)
            findViewById<EditText>(R.id.et_name)!!.setupEndIcon(findViewById<TextInputLayout>(R.id.input_name)!!)
            findViewById<EditText>(R.id.et_last_name)!!.setupEndIcon(findViewById<TextInputLayout>(R.id.input_last_name)!!)
            findViewById<EditText>(R.id.et_email)!!.setupEndIcon(findViewById<TextInputLayout>(R.id.input_email)!!)

            findViewById<EditText>(R.id.et_email)!!.setOnFocusChangeListener(EmailFocusListener(this@ProfileEditDialog))
            findViewById<MaterialButton>(R.id.button_save)!!.setOnClickListener(SaveClickListener(this@ProfileEditDialog))
            editText.setOnClickListener(PhoneClickListener(this@ProfileEditDialog))
            findViewById<SwitchMaterial>(R.id.switch_personal_data)!!.setOnCheckedChangeListener(
                PersonalDataCheckedListener(
                    this@ProfileEditDialog
                )
            )
            findViewById<ImageView>(R.id.iv_close)!!.setOnClickListener(CloseClickListener(this@ProfileEditDialog))
            findViewById<AppCompatEditText>(R.id.et_gender)!!.setOnFocusChangeListener(GenderFocusListener(this@ProfileEditDialog))

            // Loading starts only after every field listener is installed, so the loaded values
            // flow through the watchers and button checks.
            viewModel.loadDataForRegisteredUser()

            // Clicks on the background containers go to their own listeners instead of falling
            // through the sheet.
            findViewById<ConstraintLayout>(R.id.rootLayout)!!.setOnClickListener(RootClickListener(this@ProfileEditDialog))
            findViewById<ConstraintLayout>(R.id.constraintLayout)!!.setOnClickListener(ConstraintClickListener(this@ProfileEditDialog))
            findViewById<NestedScrollView>(R.id.scrollView)!!.setOnClickListener(ScrollClickListener(this@ProfileEditDialog))

            findViewById<AppCompatEditText>(R.id.et_gender)!!.showSoftInputOnFocus = false
        }

        with(dialog as BottomSheetDialog) {
            // A sheet that is not cancelable cannot be dragged down either, so it closes only
            // through closeScreenEvent.
            behavior.isDraggable = isCancelable
        }
    }

    // Scrolls to the given field only for the first reported error
    private fun scrollToField(@IdRes focusedViewId: Int) {
        // DEFAULT_CODE (0) means no field. The flag lives on the view model and is set before
        // scrolling, so later errors in the same round do not move the view.
        if (!viewModel.isScrolledToFirstError && focusedViewId != DEFAULT_CODE) {
            viewModel.isScrolledToFirstError = true

            val topOffset = TOP_OFFSET.dpToPx()

            view?.findViewById<View>(focusedViewId)?.apply {
                requestFocus()

                // top is relative to the field's parent. With top 400 px, 8 dp at density 2 (16
                // px) and scrollY 100, the sheet scrolls by 284 px over 250 ms and returns
                // horizontal scroll to 0.
                val targetY = top - topOffset
                with(requireView().findViewById<NestedScrollView>(R.id.scrollView)!!) {
                    smoothScrollBy(0 - scrollX, targetY - scrollY, 250)
                }
            }
        }
    }

    /**
     * The init stores the view in the fragment's snackbarErrorView, so obtainSnackbarErrorView
     * returns this same instance once the handler exists.
     */
    inner class ProfileEditErrorHandler(errorView: ErrorView) :
        ErrorHandler(appViewModel, errorView, navParams = getSnackLinkNavigationParams()) {
        init {
            snackbarErrorView = errorView as SnackbarErrorView
        }

        /**
         * Field keys scroll to their root view and put the server text into the watcher's
         * nonLocalizedMsg, where the field can show it.
         */
        override fun handleErrorCode(errorKey: String, error: NotificationModel) {
            when (errorKey) {
                "firstname" -> {
                    scrollToField(R.id.firstNameRoot)
                    viewModel.nameWatcher.nonLocalizedMsg.value = error.message
                }
                "lastname" -> {
                    scrollToField(R.id.lastNameRoot)
                    viewModel.lastnameWatcher.nonLocalizedMsg.value = error.message
                }
                "birthdate" -> {
                    scrollToField(R.id.birthdayRoot)
                    viewModel.birthdayWatcher.nonLocalizedMsg.value = error.message
                }
                "email" -> {
                    scrollToField(R.id.emailRoot)
                    viewModel.emailWatcher.nonLocalizedMsg.value = error.message
                }
                "non_field_errors" -> {
                    // The universal_error code replaces the form with the fullscreen InfoView,
                    // whose click runs RetryClickListener. Other non-field codes become a
                    // snackbar.
                    if (error.code == "universal_error") {
                        with(requireView().findViewById<InfoView>(R.id.fullscreenErrorView)!!) {
                            bindTitle(R.string.error_unexpected_title)
                            bindSubtitle(R.string.error_unexpected_subtitle)
                            setOnClickListener(RetryClickListener(this@ProfileEditDialog))

                            show(true)
                        }
                    } else {
                        errorView.showErrorMessage(error.message ?: "", null)
                    }
                }
                else -> {
                    // This branch also covers the intercepted phone and errors keys. A null
                    // message becomes an empty string.
                    errorView.showErrorMessage(error.message ?: "", null)
                }
            }
        }

        /**
         * The handler receives only these keys through handleErrorCode. Other keys stay with the
         * base ErrorHandler.
         */
        override fun keysToIntercept(): Collection<String> = listOf(
            "email",
            "birthdate",
            "firstname",
            "lastname",
            "phone",
            "non_field_errors",
            "errors"
        )

    }

    /**
     * Passed to show(). isCancelable defaults to true and controls the close icon, dragging and
     * the framework's cancel behaviour.
     */
    class Params(
        val onClick: () -> Unit,
        val onCancel: () -> Unit,
        val isCancelable: Boolean = true
    )

    companion object {
        /**
         * Measured in dp and converted to pixels in scrollToField, it leaves a small gap above the
         * focused field.
         */
        const val TOP_OFFSET = 8f

        const val FEMALE = "F"

        const val MALE = "M"

        const val GENDER_NOT_SELECTED = "N"

        private const val DEFAULT_CODE = 0

        fun show(
            fragmentManager: FragmentManager,
            params: Params
        ) {
            // The callbacks are plain fields rather than arguments, so they exist only on the
            // instance built here.
            ProfileEditDialog().apply {
                onClick = params.onClick
                onCancel = params.onCancel
                isCancelable = params.isCancelable
            }.show(fragmentManager, ProfileEditDialog::class.java.simpleName)
        }
    }
}
