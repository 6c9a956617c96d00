/*
 * Collects a name and an email for a phone number passed in through navigation arguments. The user
 * must also tick a personal-data consent box, and the next button sends the data through the view
 * model. Back press and the "not now" button each open a confirmation bottom sheet that can end by
 * reloading the user. The view model's navigateBack event makes the screen leave the auth flow.
 * Server errors are sent by key and code to a fullscreen error view, the email field's watcher or
 * a snackbar. The email and name watchers are attached in onResume and detached in onPause.
 */
package ru.sylavan.app.presentation.auth.solmetec

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.navigation.fragment.navArgs
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sylavan.app.R
import ru.sylavan.app.databinding.FrQuickRegistrationBinding
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.data.model.response.NotificationModel
import ru.sylavan.app.extension.android.app.openByBrowser
import ru.sylavan.app.extension.android.widget.setHtmlWithUrlsText
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.extension.java.setupEndIcon
import ru.sylavan.app.presentation.AppActivity
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.auth.AuthDestination
import ru.sylavan.app.presentation.auth.AuthFlowFragment
import ru.sylavan.app.presentation.base.LoadingObserver
import ru.sylavan.app.presentation.base.dialog.MessageBottomSheet
import ru.sylavan.app.presentation.base.error.ErrorHandler
import ru.sylavan.app.presentation.base.error.SnackbarErrorView
import ru.sylavan.app.presentation.base.fragment.BaseFragment
import ru.sylavan.app.presentation.main.shoppinglist.main.CartViewModel
import ru.sylavan.app.presentation.navigation.AuthNavigator

class QuickRegistrationFragment : BaseFragment<FrQuickRegistrationBinding>() {

    private val authNavigator by inject<AuthNavigator>()
    /**
     * Koin resolves the view model lazily on first access and hands it appViewModel as a
     * construction parameter.
     */
    private val viewModel by viewModel<QuickRegistrationViewModel> { parametersOf(appViewModel) }
    private val navArgs by navArgs<QuickRegistrationFragmentArgs>()
    private val cartViewModel by activityViewModel<CartViewModel>()

    /**
     * Assigned only in createErrorObserver, so obtainSnackbarErrorView throws
     * UninitializedPropertyAccessException if it is called before the error observer has been
     * created.
     */
    lateinit var snackbarErrorView: SnackbarErrorView

    companion object {
        private const val SITE_URL = "https://shop.example"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tying the callback to this fragment's lifecycle keeps it enabled only while the fragment
        // is started and removes it on destroy. While it is enabled, back opens the abort sheet
        // instead of popping the screen.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            // The sheet reports every close, its buttons' too, so a close by neither button (a
            // swipe) reloads the user as Abort does.
            var byButton = false
            MessageBottomSheet.show(
                parentFragmentManager,
                MessageBottomSheet.Params(
                    messageTitle = getString(R.string.abort_filling_title),
                    messageBody = getString(R.string.abort_filling_description),
                    actionButtonTitle = getString(R.string.abort),
                    actionButtonCallback = { byButton = true; viewModel.loadUser() },
                    secondaryButtonTitle = getString(R.string.btn_cancel),
                    secondaryButtonCallback = { byButton = true }
                ),
                onBSClosed = { if (!byButton) viewModel.loadUser() }
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with attachTo in onResume, so each pause and resume cycle detaches what the
        // previous resume attached.
        viewModel.emailWatcher.detachFrom(viewLifecycleOwner, binding.inputEmail)
        viewModel.nameWatcher.detachFrom(viewLifecycleOwner, binding.inputName)
    }

    override fun onResume() {
        super.onResume()
        viewModel.emailWatcher.attachTo(viewLifecycleOwner, binding.inputEmail)
        viewModel.nameWatcher.attachTo(viewLifecycleOwner, binding.inputName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The phone must be set before any request the view model sends, so it is copied here
        // before getConfig and before the click listeners exist.
        viewModel.phone = navArgs.phone
        viewModel.getConfig()
        with(binding) {
            nextButton.setOnClickListener { viewModel.personalDataRequest() }
            btnSecondary.setOnClickListener {
                // Unlike the back-press sheet, only the skip action does anything here: it reloads
                // the user with profile registration skipped. Cancel and a swipe close leave the
                // user on this screen.
                MessageBottomSheet.show(
                    parentFragmentManager,
                    MessageBottomSheet.Params(
                        messageTitle = getString(R.string.not_now_title),
                        messageBody = getString(R.string.not_now_description),
                        actionButtonTitle = getString(R.string.not_now_skip_action),
                        actionButtonCallback = {
                            viewModel.loadUser(
                                skipUserProfileRegistration = true
                            )
                        },
                        secondaryButtonTitle = getString(R.string.btn_cancel),
                        secondaryButtonCallback = { }
                    ),
                    onBSClosed = { }
                )
            }

            // The checkbox state is copied straight into the view model. Ticking it also clears
            // any message held by the email watcher; unticking leaves the message as it is.
            cbPersonalData.setOnCheckedChangeListener { _, isChecked ->
                viewModel.allowPersonalData = isChecked
                if (isChecked) {
                    viewModel.emailWatcher.nonLocalizedMsg.value = null
                }
            }

            with(binding) {
                etName.setHint(getString(R.string.name))
                etEmail.setHint(getString(R.string.email_eng))
                etName.setupEndIcon(inputName)
                etEmail.setupEndIcon(inputEmail)
                // Both fields are emptied each time the view is created.
                etName.setText("")
                etEmail.setText("")
                // Focusing the name field clears its error, so the user sees no stale error while
                // correcting the value.
                etName.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        inputName.error = null
                    }
                }
                // Focusing the email field clears the watcher's message instead of setting
                // inputEmail.error directly.
                etEmail.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        viewModel.emailWatcher.nonLocalizedMsg.value = null
                    }
                }

                // The disclaimer string has two URL placeholders, and SITE_URL fills both of them.
                val policyFullText = getString(
                    R.string.allow_personal_data_with_bonus_handling_disclaimer,
                    SITE_URL,
                    SITE_URL
                )

                // Taps on links in the policy text open the tapped URL in an external browser
                // instead of inside the app.
                tvPolicy.setHtmlWithUrlsText(policyFullText) { url ->
                    requireActivity().openByBrowser(url)
                }
            }

            // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so
            // navigateBack never runs against a dead view.
            viewModel.navigateBack.observeSafe(viewLifecycleOwner) { navigateBack() }
            viewModel.config.observeSafe(viewLifecycleOwner) { }
        }
    }

    // Leaves the registration flow: to the main screen when the auth flow was opened from there, otherwise back
    private fun navigateBack() {
        // If the parent is not an AuthFlowFragment, the safe cast gives null. Null never equals
        // MAIN, so that case falls through to backFromAuth.
        val authFlowFragment = parentFragment as? AuthFlowFragment
        if (authFlowFragment?.destination == AuthDestination.MAIN) {
            authNavigator.fromAuthToMain(
                previousScreen = EcomScreen.QUICK_REGISTRATION,
                appActivity = activity as? AppActivity
            )
        } else {
            authNavigator.backFromAuth()
        }
    }

    override fun obtainViewModel() = viewModel

    override fun obtainSnackbarErrorView() = snackbarErrorView

    override fun useDefaultSystemInsets() = false


    override fun createErrorObserver(): ErrorHandler {
        // The snackbar view is created here and stored in the field, so obtainSnackbarErrorView
        // only works after this method has run. Snackbars are anchored to the name input.
        snackbarErrorView = SnackbarErrorView(childFragmentManager, binding.inputName, bottomNavViewModel = bottomNavViewModel)
        return object : ErrorHandler(appViewModel, snackbarErrorView, navParams = snackLinkNavigationParams) {

            override fun keysToIntercept() = listOf("non_field_errors", "errors")

            override fun handleErrorCode(errorKey: String, error: NotificationModel) {
                when (errorKey) {
                    "non_field_errors" -> {
                        // A universal_error under non_field_errors shows the fullscreen error, and
                        // tapping it retries by reloading the user.
                        if (error.code == "universal_error") {
                            binding.fullscreenErrorView.apply {
                                bindTitle(R.string.error_unexpected_title)
                                bindSubtitle(R.string.error_unexpected_subtitle)
                                setOnClickListener { viewModel.loadUser() }
                                show(true)
                            }
                        } else {
                            // When the message is null, an empty string is shown in the snackbar.
                            errorView.showErrorMessage(error.message ?: "", null)
                        }
                    }
                    "errors" -> {
                        when (error.code) {
                            "universal_error" -> {
                                // This branch sets no click listener, so the fullscreen view keeps
                                // whatever listener it had from before, if any.
                                binding.fullscreenErrorView.apply {
                                    bindTitle(R.string.error_unexpected_title)
                                    bindSubtitle(R.string.error_unexpected_subtitle)
                                    show(true)
                                }
                            }
                            "email_validation", "email_is_busy", "email_domain_validation" -> {
                                // These three email codes put the server message on the email
                                // field and bypass the watcher's own validators. If the message is
                                // null, nothing is shown.
                                error.message?.let {
                                    viewModel.emailWatcher.showErrorWithoutValidators(it)
                                }
                            }
                            else -> {
                                errorView.showErrorMessage(error.message ?: "", null)
                            }
                        }
                    }
                    "email" -> {
                        // The message goes straight into the watcher's non-localized message, and
                        // a null message clears it.
                        viewModel.emailWatcher.nonLocalizedMsg.value = error.message
                    }
                    else -> errorView.showErrorMessage(error.message ?: "", null)
                }
            }
        }
    }

    /**
     * Loading state is shown through binding.loadingView.
     */
    override fun createLoadingObserver(): LoadingObserver = LoadingObserver(binding.loadingView)
}
