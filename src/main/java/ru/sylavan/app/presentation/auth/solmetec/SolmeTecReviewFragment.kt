/*
 * Shows a review form for a new user's name, surname, email, birthday and gender, plus a consent
 * checkbox. It reports server errors as a snackbar, as a message under the email field, or as a
 * full-screen error. Navigation arguments fill the form in onViewCreated. onPause then copies the
 * field values into the activity-scoped sharedNewUser, and onResume writes them back into the
 * fields. Because onResume runs after onViewCreated, whatever sharedNewUser holds at that point
 * replaces the argument values. Clicks, focus changes and LiveData updates go to separate callback
 * classes, which receive this fragment and, for some, the binding.
 */
package ru.sylavan.app.presentation.auth.solmetec

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.redmadrobot.inputmask.MaskedTextChangedListener

import app.presentation.auth.solmetec.review.callbacks.BackClickListener
import app.presentation.auth.solmetec.review.callbacks.BirthdayFocusListener
import app.presentation.auth.solmetec.review.callbacks.ConfigObserver
import app.presentation.auth.solmetec.review.callbacks.ContinueClickListener2
import app.presentation.auth.solmetec.review.callbacks.EmailFocusListener2
import app.presentation.auth.solmetec.review.callbacks.GenderFemaleClickListener
import app.presentation.auth.solmetec.review.callbacks.GenderMaleClickListener
import app.presentation.auth.solmetec.review.callbacks.GenderNoneClickListener
import app.presentation.auth.solmetec.review.callbacks.PolicyCheckedChangeListener
import app.presentation.auth.solmetec.review.callbacks.PolicyUrlClickHandler
import app.presentation.auth.solmetec.review.callbacks.ProceedObserver
import app.presentation.auth.solmetec.review.callbacks.RetryClickListener2

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import ru.sylavan.app.R
import ru.sylavan.app.databinding.FrSolmeTecReviewBinding
import ru.sylavan.app.data.model.response.NotificationModel
import ru.sylavan.app.extension.android.widget.setHtmlWithUrlsText
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.extension.java.setupEndIcon
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.auth.AuthFlowViewModel
import ru.sylavan.app.presentation.base.LoadingObserver
import ru.sylavan.app.presentation.base.error.ErrorHandler
import ru.sylavan.app.presentation.base.error.SnackbarErrorView
import ru.sylavan.app.presentation.base.fragment.BaseFragment
import ru.sylavan.app.presentation.navigation.AppNavigator
import ru.sylavan.app.presentation.navigation.AuthNavigator
import ru.sylavan.app.presentation.profile.review.SolmeTecReviewViewModel

class SolmeTecReviewFragment : BaseFragment<FrSolmeTecReviewBinding>() {

    /**
     * Null until createErrorObserver builds the handler, whose init block fills it in.
     * obtainSnackbarErrorView returns whatever it holds at the time of the call.
     */
    private var snackbarErrorView: SnackbarErrorView? = null

    private val args: SolmeTecReviewFragmentArgs by navArgs()
    /**
     * Scoped to this fragment and built with appViewModel as a Koin parameter. It holds the field
     * watchers, the selected gender, the phone number and the config and proceed LiveData.
     */
    val reviewViewModel by viewModel<SolmeTecReviewViewModel> {
        parametersOf(appViewModel)
    }

    /**
     * Activity-scoped, so sharedNewUser outlives this fragment's view. That lets the form contents
     * survive a pause or a trip to another screen.
     */
    val authFlowViewModel by activityViewModel<AuthFlowViewModel>()

    val navigator: AuthNavigator by inject()

    override fun useDefaultSystemInsets(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tied to this fragment's lifecycle, so the callback is active only while the fragment is
        // at least started. Back presses then navigate up through the nav controller instead of
        // taking the default back action.
        requireActivity().onBackPressedDispatcher.addCallback(
            owner = this
        ) {
                findNavController().navigateUp()
        }
    }

    override fun onPause() {
        super.onPause()

        authFlowViewModel.sharedNewUser.email = reviewViewModel.emailWatcher.value?.trim()?.toString()
            ?: ""
        authFlowViewModel.sharedNewUser.firstName = reviewViewModel.nameWatcher.value ?: ""
        authFlowViewModel.sharedNewUser.lastName = reviewViewModel.lastnameWatcher.value ?: ""
        authFlowViewModel.sharedNewUser.birthdate = reviewViewModel.birthdayWatcher.value ?: ""
        authFlowViewModel.sharedNewUser.sex = reviewViewModel.gender

        // Each watcher is detached here and attached again in onResume, so the watchers are bound
        // to their input layouts only while the fragment is resumed.
        reviewViewModel.birthdayWatcher.detachFrom(viewLifecycleOwner, binding.inputBirthday)
        reviewViewModel.emailWatcher.detachFrom(viewLifecycleOwner, binding.inputEmail)
        reviewViewModel.lastnameWatcher.detachFrom(viewLifecycleOwner, binding.inputSurname)
        reviewViewModel.nameWatcher.detachFrom(viewLifecycleOwner, binding.inputName)
    }

    override fun onResume() {
        super.onResume()
        // The watchers are attached before setValue so the restored values go to watchers that are
        // bound to the input layouts again.
        reviewViewModel.birthdayWatcher.attachTo(viewLifecycleOwner, binding.inputBirthday)
        reviewViewModel.emailWatcher.attachTo(viewLifecycleOwner, binding.inputEmail)
        reviewViewModel.lastnameWatcher.attachTo(viewLifecycleOwner, binding.inputSurname)
        reviewViewModel.nameWatcher.attachTo(viewLifecycleOwner, binding.inputName)

        reviewViewModel.birthdayWatcher.setValue(authFlowViewModel.sharedNewUser.birthdate)
        reviewViewModel.emailWatcher.setValue(authFlowViewModel.sharedNewUser.email.trim().toString())
        reviewViewModel.lastnameWatcher.setValue(authFlowViewModel.sharedNewUser.lastName)
        reviewViewModel.nameWatcher.setValue(authFlowViewModel.sharedNewUser.firstName)

        // applyGender clears the highlight of every button but the stored gender's, so a restored
        // code replaces the one the navigation arguments set.
        applyGender(authFlowViewModel.sharedNewUser.sex)

        // The edit texts get the same restored values directly, because setting a watcher's value
        // alone may not change the visible text.
        binding.etName.setText(authFlowViewModel.sharedNewUser.firstName)
        binding.etSurname.setText(authFlowViewModel.sharedNewUser.lastName)
        binding.etEmail.setText(authFlowViewModel.sharedNewUser.email.trim().toString())
        binding.etBirthday.setText(authFlowViewModel.sharedNewUser.birthdate)
        // The phone number reaches the view model only through sharedNewUser; this form has no
        // field for it.
        reviewViewModel.phone = authFlowViewModel.sharedNewUser.phone
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The result arrives through the config LiveData, which is observed at the end of this
        // method.
        reviewViewModel.fetchConfig()

        binding.etName.hint = getString(R.string.name)
        binding.etSurname.hint = getString(R.string.surname)
        binding.etEmail.hint = getString(R.string.email_eng)
        binding.etBirthday.hint = getString(R.string.birthday_hint)


        // The mask formats digits as two, a dot, two, a dot, then four, so typing 01022000 shows
        // 01.02.2000. The same watcher instance goes to the focus listener, so both work on one
        // mask state.
        val maskWatcher =
            MaskedTextChangedListener("[00].[00].[0000]", false, binding.etBirthday, null, null)
        binding.etBirthday.addTextChangedListener(maskWatcher)
        binding.etBirthday.setOnFocusChangeListener(
            BirthdayFocusListener(
                this@SolmeTecReviewFragment,
                binding,
                maskWatcher,
            )
        )

        binding.etEmail.setOnFocusChangeListener(EmailFocusListener2(this, binding))

        // These are the initial values from the navigation arguments. onResume overwrites them
        // with the values held in sharedNewUser.
        binding.etName.setText(args.newUser.firstName)
        binding.etSurname.setText(args.newUser.lastName)
        binding.etEmail.setText(args.newUser.email.trim().toString())
        binding.etBirthday.setText(args.newUser.birthdate)

        // A null sex from the arguments leaves both the stored gender and the button highlights
        // unchanged.
        applyGender(args.newUser.sex)

        // The watchers are seeded separately from the edit texts above, so the view model holds
        // these values even before any typing happens.
        reviewViewModel.nameWatcher.setValue(args.newUser.firstName)
        reviewViewModel.lastnameWatcher.setValue(args.newUser.lastName)
        reviewViewModel.emailWatcher.setValue(args.newUser.email.trim().toString())
        reviewViewModel.birthdayWatcher.setValue(args.newUser.birthdate)

        val privacyPolicyUrl = "https://www.shop.example/"

        // The same URL fills both placeholders of the disclaimer string.
        val text = getString(
            R.string.allow_personal_data_with_bonus_handling_disclaimer,
            privacyPolicyUrl,
            privacyPolicyUrl
        )

        // The string is rendered as HTML, and link taps go to PolicyUrlClickHandler instead of
        // opening directly.
        binding.tvPolicy.setHtmlWithUrlsText(
            html = text,
            clickListener = PolicyUrlClickHandler(this)
        )

        binding.ivClose.setOnClickListener(BackClickListener(this))
        binding.nextButton.setOnClickListener(ContinueClickListener2(this))
        binding.tvMale.setOnClickListener(GenderMaleClickListener(this, binding))
        binding.tvFemale.setOnClickListener(GenderFemaleClickListener(this, binding))
        binding.tvGenderNotSelected.setOnClickListener(GenderNoneClickListener(this, binding))

        binding.etName.setupEndIcon(binding.inputName)
        binding.etSurname.setupEndIcon(binding.inputSurname)
        binding.etEmail.setupEndIcon(binding.inputEmail)
        binding.etBirthday.setupEndIcon(binding.inputBirthday)

        binding.cbPromotions.setOnCheckedChangeListener(PolicyCheckedChangeListener(this))

        // observeSafe is bound to viewLifecycleOwner, so these observers stop when the view is
        // destroyed, even if the fragment itself stays alive.
        reviewViewModel.proceedLiveData.observeSafe(viewLifecycleOwner, ProceedObserver(this))
        reviewViewModel.config.observeSafe(viewLifecycleOwner, ConfigObserver(this))
    }

    override fun createLoadingObserver(): LoadingObserver =
        LoadingObserver(binding.loadingView)

    /**
     * Only the keys that keysToIntercept lists are routed to handleErrorCode. The snackbar is
     * anchored to the name input.
     */
    override fun createErrorObserver(): ErrorHandler =
        object : ErrorHandler(
            appViewModel,
            SnackbarErrorView(childFragmentManager, binding.inputName, bottomNavViewModel = bottomNavViewModel),
            navParams = snackLinkNavigationParams
        ) {

            init {
                // Keeps the snackbar view that was passed to the superclass so
                // obtainSnackbarErrorView can return it.
                snackbarErrorView = errorView as SnackbarErrorView
            }

            override fun keysToIntercept(): Collection<String> = listOf(
                "non_field_errors",
                "errors"
            )

            // Example: key "errors" with code "email_is_busy" and a message puts that message
            // under the email field and skips the local validators; if the message is null,
            // nothing is shown. Key "non_field_errors" with code "universal_error" shows the
            // full-screen error with a retry listener. Under "errors", "universal_error" shows the
            // same screen without setting a click listener.
            override fun handleErrorCode(errorKey: String, error: NotificationModel) {
                if (errorKey == "non_field_errors") {
                    if (error.code == "universal_error") {
                        binding.fullscreenErrorView.apply {
                            bindTitle(R.string.error_unexpected_title)
                            bindSubtitle(R.string.error_unexpected_subtitle)
                            setOnClickListener(RetryClickListener2(this@SolmeTecReviewFragment))
                            show(true)
                        }
                    } else {
                        // Any other non-field code goes to the snackbar, and a null message
                        // becomes empty text.
                        errorView.showErrorMessage(error.message.orEmpty(), null)
                    }
                } else if (errorKey == "errors") {
                    when (error.code) {
                        "email_validation", "email_domain_validation", "email_is_busy" -> {
                            val errorMessage = error.message ?: return
                            reviewViewModel.emailWatcher.showErrorWithoutValidators(errorMessage)
                        }
                        "universal_error" -> {
                            binding.fullscreenErrorView.apply {
                                bindTitle(R.string.error_unexpected_title)
                                bindSubtitle(R.string.error_unexpected_subtitle)
                                show(true)
                            }
                        }
                        else -> {
                            errorView.showErrorMessage(error.message.orEmpty(), null)
                        }
                    }
                } else {
                    // Keys other than the two intercepted ones also go to the snackbar.
                    errorView.showErrorMessage(error.message.orEmpty(), null)
                }
            }

        }

    override fun obtainViewModel(): SolmeTecReviewViewModel = reviewViewModel

    override fun obtainSnackbarErrorView(): SnackbarErrorView? = snackbarErrorView

    /* Stores the gender code ("F", "M" or "N"), highlights the matching button and clears the others. */
    fun applyGender(value: String?) {
        // A null value does nothing. A value other than "F", "M" or "N" keeps the earlier gender.
        // For example, with gender "M" stored, the value "X" leaves tvMale highlighted and clears
        // the other two buttons.
        value?.let {
            when (value) {
                "F" -> {
                    reviewViewModel.gender = "F"
                    binding.tvFemale.setBackgroundColor(
                        ContextCompat.getColor(requireContext(), R.color.colorPrimary)
                    )
                }
                "M" -> {
                    reviewViewModel.gender = "M"
                    binding.tvMale.setBackgroundColor(
                        ContextCompat.getColor(requireContext(), R.color.colorPrimary)
                    )
                }
                "N" -> {
                    reviewViewModel.gender = "N"
                    binding.tvGenderNotSelected.setBackgroundColor(
                        ContextCompat.getColor(requireContext(), R.color.colorPrimary)
                    )
                }
            }
            // These checks compare against the stored gender, not the argument. So after an
            // unrecognised code, the button for the gender already held keeps its highlight.
            if (reviewViewModel.gender != "F") binding.tvFemale.setBackgroundColor(Color.TRANSPARENT)
            if (reviewViewModel.gender != "M") binding.tvMale.setBackgroundColor(Color.TRANSPARENT)
            if (reviewViewModel.gender != "N") binding.tvGenderNotSelected.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    companion object {
        const val GLOBUS_URL = "https://www.shop.example/"
        const val URL_PREFIX = "http"
    }
}
