/*
 * Runs the phone-entry step of the auth flow. The user types a number through a fixed mask that
 * starts with the country code. The proceed button either calls onProceedNextClick or, when the
 * field holds only the code, starts guest login. The view model reports validity, text and events
 * through live data that this screen observes, and a successful request navigates to the code
 * screen. Server errors under two keys go to a custom handler, which shows either a snackbar
 * message or an info view that retries on tap.
 */
package ru.sylavan.app.presentation.auth.enterphone

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.redmadrobot.inputmask.MaskedTextChangedListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.sylavan.app.databinding.FrEnterPhoneBinding
import ru.sylavan.app.data.model.response.NotificationModel
import ru.sylavan.app.extension.android.view.visibleOrInvisible
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.presentation.AppActivity
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.auth.AuthFlowFragment
import ru.sylavan.app.presentation.base.LoadingObserver
import ru.sylavan.app.presentation.base.error.ErrorHandler
import ru.sylavan.app.presentation.base.error.SnackbarErrorView
import ru.sylavan.app.presentation.base.fragment.BaseFragment
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.navigation.AuthNavigator
import ru.sylavan.app.util.SafeObserver
import ru.sylavan.app.R

class EnterPhoneFragment : BaseFragment<FrEnterPhoneBinding>() {

    private val viewModel by viewModel<EnterPhoneViewModel>()
    private val args by navArgs<EnterPhoneFragmentArgs>()
    private val navigator by inject<AuthNavigator>()
    private val appActivityViewModel by activityViewModel<AppActivityViewModel>()

    override fun obtainViewModel(): BaseViewModel = viewModel

    /**
     * Set only inside createErrorObserver from the handler's error view, and null before that;
     * obtainSnackbarErrorView returns it as is.
     */
    private var snackbarErrorView: SnackbarErrorView? = null

    override fun obtainSnackbarErrorView(): SnackbarErrorView? = snackbarErrorView

    companion object {
        const val KEY_3 = 1495643835
        const val RUSSIAN_PHONE_CODE = "+7"
        /**
         * Each [0] is one required digit, so a filled field holds the code plus ten digits,
         * formatted like +7 912 345-67-89.
         */
        const val RUSSIAN_PHONE_MASK = "+7 [000] [000]-[00]-[00]"
    }

    override fun createErrorObserver(): ErrorHandler {
        return object : ErrorHandler(
            appActivityViewModel,
            SnackbarErrorView(childFragmentManager, binding.phoneRoot, bottomNavViewModel = bottomNavViewModel),
            navParams = snackLinkNavigationParams
        ) {
            /**
             * These are the two error keys that handleErrorCode below treats specially.
             */
            override fun keysToIntercept(): Collection<String> = listOf(
                "non_field_errors",
                "errors"
            )

            override fun handleErrorCode(errorKey: String, error: NotificationModel) {
                // Base handling runs first, then the per-key display below.
                super.handleErrorCode(errorKey, error)
                when (errorKey) {
                    "non_field_errors" -> {
                        // A universal_error goes to the info view instead of a snackbar; tapping
                        // it hides the view and repeats onProceedNextClick.
                        if (error.code == "universal_error") {
                            val infoView = binding.infoView
                            infoView.bindTitle(R.string.error_unexpected_title)
                            infoView.bindSubtitle(R.string.error_unexpected_subtitle)
                            infoView.setOnClickListener {
                                infoView.show(false)
                                viewModel.onProceedNextClick(resources)
                            }
                            infoView.show(true)
                        } else {
                            // A null message shows as empty text, but the mistake event is tracked
                            // only when a message exists.
                            errorView.showErrorMessage(error.message ?: "", null)
                            error.message?.let { viewModel.trackRegistrationMistakeEvent(it) }
                        }
                    }
                    "errors" -> {
                        errorView.showErrorMessage(error.message ?: "", null)
                        error.message?.let { viewModel.trackRegistrationMistakeEvent(it) }
                    }
                }
            }
        }.apply {
            // Keeps the handler's error view for obtainSnackbarErrorView; it was built with a
            // SnackbarErrorView above.
            snackbarErrorView = errorView as SnackbarErrorView
        }
    }

    override fun createLoadingObserver(): LoadingObserver {
        return LoadingObserver(binding.loginLoadingView)
    }

    override fun useDefaultSystemInsets() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the fragment as owner, not the view lifecycle, so the observer is
        // registered once per fragment; it passes the event value and the quick-registration flag
        // to the code screen.
        viewModel.requestCodeSuccessfulEvent.observe(this, SafeObserver {
            findNavController().navigate(
                EnterPhoneFragmentDirections.actionEnterPhoneFragmentToEnterCodeFragment(
                    it,
                    args.isQuickRegistration
                )
            )
        })

        viewModel.guestLoginWithStoreSelecting.observe(this, {
            appNavigator.navigateToSelectStore()
        })

        // Back press is bound to this fragment's lifecycle, handed to the parent auth flow
        // fragment and tracked as a cancel.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            (parentFragment as AuthFlowFragment).onBackPressed()
            viewModel.trackCancel()
        }

        // The safe cast skips clearing shortcuts when the host is not an AppActivity.
        if (args.allowGuestLogin) {
            (activity as? AppActivity)?.clearShortcuts()
        }
    }

    override fun onPause() {
        super.onPause()
        // Removed on pause and set again in onResume, so taps are handled only while the screen is
        // resumed.
        binding.proceedNextBtn.setOnClickListener(null)
    }

    override fun onResume() {
        super.onResume()
        binding.proceedNextBtn.setOnClickListener {
            // A field holding just +7 means no digits were typed, and that counts as continuing as
            // guest; for example +7 goes to guest login, while +7 912 345-67-89 goes to the code
            // request.
            if (binding.phone.text.toString() == RUSSIAN_PHONE_CODE) {
                viewModel.trackGuestContinue()
                viewModel.onGuestLogin()
            } else {
                viewModel.trackRequestCodeButton()
                viewModel.onProceedNextClick(resources)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val allowGuestLogin = args.allowGuestLogin
        with(binding) {
            // Hidden when coming from onboarding, but showCloseButton then forces it visible
            // either way.
            loginImage.visibleOrInvisible(!args.isFromOnBoarding)
            if (args.showCloseButton) {
                loginImage.visibility = View.VISIBLE
            }
            loginImage.setOnClickListener {
                (parentFragment as AuthFlowFragment).onBackPressed()
                viewModel.trackCancel()
            }
            setupLoginInputField()
            viewModel.prefillPhoneField()
            // The end icon starts hidden; the phoneIsValid observer shows it once the number is
            // valid.
            phoneRoot.isEndIconVisible = false
            // The field starts with the country code, which the click, end icon and focus handlers
            // all check for.
            phone.setText(RUSSIAN_PHONE_CODE)
            phoneRoot.setEndIconOnClickListener {
                val number = phone.text.toString()
                // The end icon toggles: it clears a field that starts with the code, otherwise it
                // restores the code and moves the cursor after it.
                if (number.startsWith(RUSSIAN_PHONE_CODE)) {
                    phone.text = null
                } else {
                    phone.setText(RUSSIAN_PHONE_CODE)
                    phone.setSelection(phone.text?.length ?: 0)
                }
            }

            appActivityViewModel.updateContextAsync()
        }
    }

    private fun setupLoginInputField() {
        with(binding) {
            // On each watcher value, the button is enabled only for non-empty text not starting
            // with +7; phoneIsValid below also writes isEnabled, so whichever emits last wins.
            viewModel.phoneWatcher.valueLiveData.observeSafe(viewLifecycleOwner) {
                val number = phone.text.toString()
                proceedNextBtn.isEnabled =
                    number.isNotEmpty() && !number.startsWith(RUSSIAN_PHONE_CODE)
            }
            viewModel.phoneLiveData.observeSafe(viewLifecycleOwner) {
                phone.setText(it)
            }

            viewModel.phoneIsValid.observeSafe(viewLifecycleOwner) { isValid ->

                phoneRoot.isEndIconVisible = isValid && !viewModel.endIconSendRequest

                // This reads as (isValid && !endIconSendRequest) || allowGuestLogin, so allowing
                // guest login keeps the button enabled even for an invalid number.
                proceedNextBtn.isEnabled = isValid && !viewModel.endIconSendRequest || args.allowGuestLogin
            }
            phone.hint = null

            // The mask reports each change, and the formatted text, for example +7 912 345-67-89,
            // is stored in the watcher without validation.
            val value = object : MaskedTextChangedListener.ValueListener {
                override fun onTextChanged(
                    maskFilled: Boolean,
                    extractedValue: String,
                    formattedValue: String
                ) {
                    viewModel.phoneWatcher.setValueWithoutValidation(formattedValue)
                }
            }

            // false turns off mask autocompletion; the listener both formats the field and
            // forwards values to the listener above.
            val maskListener = MaskedTextChangedListener(RUSSIAN_PHONE_MASK, false, phone, null, value)

            phone.run {
                addTextChangedListener(maskListener)
                // Set first so the mask is attached for focus, but the assignment below takes its
                // place.
                onFocusChangeListener = maskListener
                setHint(getString(R.string.phone_hint))
                // Replaces the mask listener's focus handling
                onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        // On focus, a field missing the prefix, for example after the end icon
                        // cleared it, gets +7 back, and the cursor goes to the end.
                        if (!phone.text.toString().startsWith(RUSSIAN_PHONE_CODE)) {
                            phone.setText(RUSSIAN_PHONE_CODE)
                        }
                        setSelection(text?.length ?: 0)
                    }
                }
            }
        }
    }
}
