/*
 * Registration step that collects an email, stores it in the activity-scoped shared new user, and
 * moves to the birthday step once server validation passes. The view model's input watcher is
 * attached to the field in onResume and detached in onPause. On pause the trimmed text is copied
 * into the shared user, and on resume it is restored, so the email survives leaving and returning.
 * Tapping next asks the view model to validate, and its one-shot result arrives in
 * proceedValidationResult. Server errors go through the handler built in createErrorObserver,
 * which also supplies the snackbar used for messages.
 */
package ru.sylavan.app.presentation.auth.solmetec

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.sylavan.app.R
import ru.sylavan.app.databinding.FrProfileEmailFillingBinding
import ru.sylavan.app.data.model.response.NotificationModel
import ru.sylavan.app.domain.model.ValidateEmail
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.extension.java.setupEndIcon
import ru.sylavan.app.presentation.auth.AuthFlowViewModel
import ru.sylavan.app.presentation.base.LoadingObserver
import ru.sylavan.app.presentation.base.error.ErrorHandler
import ru.sylavan.app.presentation.base.error.SnackbarErrorView
import ru.sylavan.app.presentation.base.fragment.BaseFragment
import ru.sylavan.app.presentation.navigation.AuthNavigator

class ProfileEmailFillingFragment : BaseFragment<FrProfileEmailFillingBinding>() {

    private val safeArgsLazy = navArgs<ProfileEmailFillingFragmentArgs>()
    private val viewModelLazy = viewModel<ProfileEmailFillingViewModel>()
    private val navigatorLazy = inject<AuthNavigator>()
    private val sharedViewModelLazy = activityViewModel<AuthFlowViewModel>()
    private val sharedAuthViewModel: AuthFlowViewModel
        get() = sharedViewModelLazy.value
    private val fillingViewModel: ProfileEmailFillingViewModel
        get() = viewModelLazy.value
    /**
     * Stays null until the handler from createErrorObserver runs its init block, so the safe calls
     * on it do nothing before then.
     */
    private var snackbarErrorView: SnackbarErrorView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the fragment as lifecycle owner, so this back handling applies only
        // while the fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            findNavController().navigateUp()
        }
    }

    override fun onPause() {
        super.onPause()
        // Saved before detaching, so the latest text reaches the shared user even when the user
        // leaves without tapping next; a null watcher value is stored as an empty string.
        sharedAuthViewModel.sharedNewUser.email = fillingViewModel.emailWatcher.value?.trim().orEmpty()
        fillingViewModel.emailWatcher.detachFrom(viewLifecycleOwner, binding.inputEmail)
    }

    override fun onResume() {
        super.onResume()
        // The watcher is attached before the value is set, so the restored email goes through the
        // watcher that is now bound to the field.
        fillingViewModel.emailWatcher.attachTo(viewLifecycleOwner, binding.inputEmail)
        fillingViewModel.emailWatcher.setValue(sharedAuthViewModel.sharedNewUser.email.trim())
        binding.etEmail.setText(sharedAuthViewModel.sharedNewUser.email.trim())
    }

    override fun obtainSnackbarErrorView(): SnackbarErrorView? {
        return snackbarErrorView
    }

    override fun obtainViewModel(): ProfileEmailFillingViewModel = fillingViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            nextButton.setOnClickListener { fillingViewModel.onNextClick() }
            ivClose.setOnClickListener { findNavController().navigateUp() }
            // Tied to the view lifecycle, so results posted while the view is gone are not
            // delivered to a destroyed binding.
            fillingViewModel.validationResult.observeSafe(viewLifecycleOwner, ::proceedValidationResult)
            etEmail.run {
                hint = getString(R.string.email_eng)
                setupEndIcon(inputEmail)
                // The hint is hidden while the field has focus and comes back when focus leaves.
                setOnFocusChangeListener { _, hasFocus ->
                    hint = if (hasFocus) null else getString(R.string.email_eng)
                }
            }
        }
    }

    /**
     * Success needs a non-null result whose flag is true; a null result or a false flag shows the
     * result's message, or an empty string, in the snackbar if one exists.
     */
    private fun proceedValidationResult(result: ValidateEmail?) {
        if (result?.result == true) {
            sharedAuthViewModel
                .sharedNewUser
                .email = fillingViewModel.emailWatcher.value?.trim().orEmpty()

            // The user passed on comes from the navigation arguments, not from the shared user
            // updated just above.
            navigatorLazy
                .value
                .navigateToProfileBirthdayFilling(findNavController(), safeArgsLazy.value.newUser)

            return
        }

        snackbarErrorView?.showErrorMessage(result?.message.orEmpty(), null)
    }

    override fun useDefaultSystemInsets(): Boolean = false

    override fun createLoadingObserver(): LoadingObserver {
        return LoadingObserver(binding.loadingView)
    }

    override fun createErrorObserver(): ErrorHandler {
        return object : ErrorHandler(
            appViewModel,
            SnackbarErrorView(childFragmentManager, binding.inputEmail, bottomNavViewModel = bottomNavViewModel),
            navParams = snackLinkNavigationParams
        ) {
            init {
                // Captured here so proceedValidationResult can show messages through the same
                // snackbar this handler uses.
                snackbarErrorView = errorView as SnackbarErrorView
            }

            override fun keysToIntercept(): Collection<String> = listOf(
                "non_field_errors",
                "errors"
            )

            /**
             * After the base handling, for example key "errors" with code "email_is_busy" and a
             * message puts that message on the email field without running validators, then falls
             * through to tracking. With a null message it returns early, and no event is sent.
             */
            override fun handleErrorCode(errorKey: String, error: NotificationModel) {
                super.handleErrorCode(errorKey, error)
                when {
                    errorKey == "non_field_errors" -> with(binding.fullscreenErrorView) {
                        if (error.code == "universal_error") {
                            bindTitle(R.string.error_unexpected_title)
                            bindSubtitle(R.string.error_unexpected_subtitle)
                            // Only this branch lets a tap hide the fullscreen view; the "errors"
                            // branch leaves it shown.
                            setOnClickListener { show(false) }
                            show(true)
                        } else errorView.showErrorMessage(error.message.orEmpty(), null)
                    }
                    errorKey == "errors" -> when (error.code) {
                        "universal_error" -> with(binding.fullscreenErrorView) {
                            bindTitle(R.string.error_unexpected_title)
                            bindSubtitle(R.string.error_unexpected_subtitle)
                            show(true)
                            fillingViewModel.trackRegistrationMistakeEvent(error.message)
                            // Returning here keeps the mistake from being tracked a second time at
                            // the end.
                            return
                        }
                        "email_domain_validation",
                        "email_validation",
                        "email_is_busy" -> {
                            error.message?.let { fillingViewModel.emailWatcher.showErrorWithoutValidators(it) } ?: run {
                                fillingViewModel.trackRegistrationMistakeEvent(error.message)
                                return
                            }
                        }
                        else -> errorView.showErrorMessage(error.message.orEmpty(), null)
                    }
                }
                // Reached by every path except the two early returns above, including keys other
                // than the two matched here.
                fillingViewModel.trackRegistrationMistakeEvent(error.message)
            }
        }
    }
}
