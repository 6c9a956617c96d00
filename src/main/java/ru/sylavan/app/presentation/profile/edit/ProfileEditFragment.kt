/*
 * Drives a profile edit form with first and last name, email, birthday, gender, a phone field that
 * cannot be typed into and a personal-data consent checkbox. The state of each field lives in a
 * watcher object on ProfileEditViewModel. The fragment observes each watcher's LiveData through
 * listener objects, and it attaches the watchers to their input layouts in onResume and detaches
 * them in onPause. A user already held by ProfileReviewViewModel is copied into the watchers by
 * fillForm, and the review view model is asked to update the profile when the view is destroyed.
 * Server errors pass through the inner ProfileEditErrorHandler, which routes them by key to field
 * messages, the info view or a snackbar.
 */
package ru.sylavan.app.presentation.profile.edit

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.presentation.profile.edit.listeners.BackClickListener
import app.ui.presentation.profile.edit.listeners.CloseScreenObserver
import app.ui.presentation.profile.edit.listeners.ConfigUrlsObserver
import app.ui.presentation.profile.edit.listeners.EmailFocusListener
import app.ui.presentation.profile.edit.listeners.EndIconClickListener
import app.ui.presentation.profile.edit.listeners.GenderClickListener
import app.ui.presentation.profile.edit.listeners.GenderObserver
import app.ui.presentation.profile.edit.listeners.NorveVexCancelListener
import app.ui.presentation.profile.edit.listeners.NavigationClickListener
import app.ui.presentation.profile.edit.listeners.PersonalDataCheckedListener
import app.ui.presentation.profile.edit.listeners.PhoneClickListener
import app.ui.presentation.profile.edit.listeners.PhoneConfirmationObserver
import app.ui.presentation.profile.edit.listeners.PhoneFocusListener
import app.ui.presentation.profile.edit.listeners.SubmitClickListener
import app.ui.presentation.profile.edit.listeners.UserObserver
import com.redmadrobot.inputmask.MaskedTextChangedListener
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.NewUser
import ru.sylavan.app.databinding.FrProfileEditBinding
import ru.sylavan.app.domain.model.ConfigUrls
import ru.sylavan.app.data.model.response.NotificationModel
import ru.sylavan.app.extension.android.app.hideKeyboard
import ru.sylavan.app.extension.android.app.openCustomTabIntent
import ru.sylavan.app.extension.android.widget.clearSpans
import ru.sylavan.app.extension.android.widget.setHtmlWithUrlsText
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.extension.java.setupEndIcon
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.base.LoadingObserver
import ru.sylavan.app.presentation.base.dialog.MessageBottomSheet
import ru.sylavan.app.presentation.base.error.ErrorHandler
import ru.sylavan.app.presentation.base.error.ErrorView
import ru.sylavan.app.presentation.base.error.SnackbarErrorView
import ru.sylavan.app.presentation.base.fragment.BaseFragment
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.navigation.AuthNavigator
import ru.sylavan.app.presentation.profile.ProfileFlowViewModel
import ru.sylavan.app.presentation.profile.edit.ds.SelectGenderDialogDS
import ru.sylavan.app.presentation.profile.review.ProfileReviewViewModel
import app.ui.presentation.profile.edit.listeners.DialogButtonClickListener
import unnamed.ProfileFieldObserver

class ProfileEditFragment : BaseFragment<FrProfileEditBinding>() {

    companion object {
        /**
         * Base index that tells the shared listener classes apart: the observers get 0 for
         * nameWatcher, 1 for lastnameWatcher, 2 for birthdayWatcher and 3 for emailWatcher, and
         * the back dialog gets 0 for its action button and 1 for its secondary button.
         */
        private const val DEFAULT_VALUE = 0
    }

    /**
     * Resolved lazily, so it can use appActivityViewModel even though that delegate is declared
     * below; it is only read on first access to viewModel.
     */
    val viewModel by viewModel<ProfileEditViewModel> { parametersOf(appActivityViewModel) }
    private val flowViewModel by activityViewModel<ProfileFlowViewModel>()
    private val reviewViewModel by activityViewModel<ProfileReviewViewModel> { parametersOf(appActivityViewModel) }
    private val appActivityViewModel by activityViewModel<AppActivityViewModel>()

    /**
     * Stays null until createErrorObserver builds ProfileEditErrorHandler, whose init block stores
     * the snackbar view here for obtainSnackbarErrorView.
     */
    private var snackbarErrorView: SnackbarErrorView? = null

    /**
     * isFromAuth decides whether the back press asks for confirmation or simply pops the back
     * stack.
     */
    val args: ProfileEditFragmentArgs by navArgs()
    val authNavigator by inject<AuthNavigator>()

    override fun onBindUi() {
        super.onBindUi()

        binding.personalDataPermissionCb.setOnCheckedChangeListener(PersonalDataCheckedListener(this))
        binding.saveBtn.setOnClickListener(SubmitClickListener(this))
        binding.firstName.apply {
            setupEndIcon(binding.firstNameRoot)
        }
        binding.lastName.apply {
            setupEndIcon(binding.lastNameRoot)
        }
        binding.email.apply {
            setupEndIcon(binding.emailRoot)
        }

        binding.topActionbar.toolbar.apply {
            setTitle(R.string.edit_profile)
            setNavigationIcon(R.drawable.ic_close_orange)
            setNavigationOnClickListener(NavigationClickListener(this@ProfileEditFragment))
        }

        // One MaskedTextChangedListener acts as both the text watcher and the focus listener;
        // fillForm later replaces the focus listener with PhoneFocusListener, which leaves the
        // mask working only as a text watcher.
        binding.phone.run {
            val phoneMaskWatcher =
                MaskedTextChangedListener("+7 [000] [000]-[00]-[00]", false, this, null, null)
            phoneMaskWatcher.let {
                addTextChangedListener(it)
                onFocusChangeListener = it
            }
        }
        binding.email.onFocusChangeListener = EmailFocusListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called in onCreate, not in onViewCreated, so the load runs once per fragment instance
        // and not again each time the view is recreated.
        viewModel.loadDataForRegisteredUser()

        // The callback is tied to this fragment's lifecycle, so it intercepts back only while the
        // fragment is started. Because it consumes the press, the default back handling never runs
        // while it is active.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (args.isFromAuth) {
                MessageBottomSheet.show(
                    parentFragmentManager, MessageBottomSheet.Params(
                        messageTitle = getString(R.string.abort_filling_title),
                        messageBody = getString(R.string.abort_filling_description),
                        actionButtonTitle = getString(R.string.abort),
                        actionButtonCallback = DialogButtonClickListener(DEFAULT_VALUE, this@ProfileEditFragment),
                        secondaryButtonTitle = getString(R.string.btn_cancel),
                        secondaryButtonCallback = DialogButtonClickListener(DEFAULT_VALUE + 1, this@ProfileEditFragment),
                    ),
                    onBSClosed = NorveVexCancelListener(this@ProfileEditFragment)
                )
            } else {
                // Outside the auth flow, back closes the screen with no prompt.
                findNavController().popBackStack()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        binding.backTv.setOnClickListener(BackClickListener(this))

        // Every observer is bound to viewLifecycleOwner, so it is dropped together with the view
        // and registered again by the next onViewCreated.
        viewModel.nameWatcher.valueLiveData.observeSafe(viewLifecycleOwner, ProfileFieldObserver(DEFAULT_VALUE, this))
        viewModel.lastnameWatcher.valueLiveData.observeSafe(
            viewLifecycleOwner,
            ProfileFieldObserver(DEFAULT_VALUE + 1, this)
        )
        viewModel.birthdayWatcher.valueLiveData.observeSafe(
            viewLifecycleOwner,
            ProfileFieldObserver(DEFAULT_VALUE + 2, this)
        )
        viewModel.emailWatcher.valueLiveData.observeSafe(viewLifecycleOwner, ProfileFieldObserver(DEFAULT_VALUE + 3, this))
        viewModel.genderWatcher.observeSafe(viewLifecycleOwner, GenderObserver(this))

        viewModel.configUrlsFetched.observeSafe(viewLifecycleOwner, ConfigUrlsObserver(this))
        // The only event observed with plain observe and a single shared instance, not a
        // per-fragment listener.
        viewModel.needPhoneConfirmationEvent.observe(viewLifecycleOwner, PhoneConfirmationObserver.INSTANCE)
        viewModel.userLiveData.observeSafe(viewLifecycleOwner, UserObserver(this))
        viewModel.closeScreenEvent.observeSafe(viewLifecycleOwner, CloseScreenObserver(this))

        // Runs after configUrlsFetched is observed, so the result cannot arrive before its
        // observer is registered.
        viewModel.fetchConfigUrls()

        // fillForm runs after the field observers are registered, so the values it writes into the
        // watchers reach the observers.
        reviewViewModel.newProfile?.user?.let {
            fillForm(it)
        }

        // Placeholder links until the configured URLs are fetched
        val allowDataText = getString(
            R.string.allow_personal_data,
            "https://shop.example",
            "https://shop.example"
        )
        // setupPersonalDataCheckbox rebuilds this text with the configured agreement links.
        binding.personalDataPermissionText.setHtmlWithUrlsText(allowDataText) { url ->
            requireActivity().openCustomTabIntent(url)
        }
    }

    fun setupPersonalDataCheckbox(config: ConfigUrls) {
        // agreementCl fills the first link placeholder and agreementPd the second, in the same
        // order as the initial text.
        val allowDataText = getString(R.string.allow_personal_data, config.agreementCl, config.agreementPd)
        binding.personalDataPermissionText.setHtmlWithUrlsText(allowDataText) { url ->
            requireActivity().openCustomTabIntent(url)
        }
    }

    fun setupListeners() {
        binding.birthdayField.setEndIconOnClickListener(EndIconClickListener(this))
        binding.genderField.setOnClickListener(GenderClickListener(this))
    }

    fun showGenderDialog() {
        // A chosen code is mapped to a display title and stored as a pair, so "F" becomes ("F",
        // the female title). Any code other than "M" or "F" shows not_selected. When no gender is
        // stored yet, the dialog opens with "N" as the current value.
        SelectGenderDialogDS.show(
            childFragmentManager,
            SelectGenderDialogDS.Params(
                onChoose = {
                    val title = when (it) {
                        "M" -> getString(R.string.male_select_gender)
                        "F" -> getString(R.string.female_select_gender)
                        else -> getString(R.string.not_selected)
                    }
                    viewModel.genderWatcher.value = Pair(it, title)
                },
                currentGender = viewModel.genderWatcher.value?.first ?: "N"
            ), {}
        )
    }

    override fun createLoadingObserver(): LoadingObserver {
        // The progress bar shown while the base class reports loading.
        return LoadingObserver(binding.progressBar)
    }

    override fun createErrorObserver(): Observer<in Throwable> {
        // The snackbar is anchored to the first-name layout. Building the handler also stores this
        // view in snackbarErrorView.
        val errorView = SnackbarErrorView(childFragmentManager, binding.firstNameRoot, bottomNavViewModel = bottomNavViewModel)
        return ProfileEditErrorHandler(errorView)
    }

    override fun obtainSnackbarErrorView(): SnackbarErrorView? = snackbarErrorView

    override fun obtainViewModel(): BaseViewModel = viewModel

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the spans on the consent checkbox as the view goes away.
        binding.personalDataPermissionCb.clearSpans()

        // Unless the view model has set isBreakAuthorize, each destruction of the view pushes the
        // edited data to the review view model.
        if (!viewModel.isBreakAuthorize) {
            reviewViewModel.updateProfile()
        }
    }

    override fun onResume() {
        super.onResume()
        // These four attachTo calls must match the detachFrom calls in onPause. A watcher added to
        // only one of the two lists would be attached more than once, or never detached.
        with(viewModel) {
            nameWatcher.attachTo(this@ProfileEditFragment, binding.firstNameRoot)
            lastnameWatcher.attachTo(this@ProfileEditFragment, binding.lastNameRoot)
            emailWatcher.attachTo(this@ProfileEditFragment, binding.emailRoot)
            birthdayWatcher.attachTo(this@ProfileEditFragment, binding.birthdayRoot)
        }
    }

    override fun onPause() {
        super.onPause()
        with(viewModel) {
            nameWatcher.detachFrom(this@ProfileEditFragment, binding.firstNameRoot)
            lastnameWatcher.detachFrom(this@ProfileEditFragment, binding.lastNameRoot)
            emailWatcher.detachFrom(this@ProfileEditFragment, binding.emailRoot)
            birthdayWatcher.detachFrom(this@ProfileEditFragment, binding.birthdayRoot)
        }
    }

    override fun onStop() {
        super.onStop()
        // activity can be null at this point, so the keyboard is hidden only when the fragment
        // still has one.
        activity?.hideKeyboard()
    }

    fun fillForm(newUser: NewUser) {
        viewModel.nameWatcher.valueLiveData.value = newUser.firstName
        viewModel.lastnameWatcher.valueLiveData.value = newUser.lastName
        // Falls back to emailTemp when email is null or empty.
        viewModel.emailWatcher.valueLiveData.value = if (!newUser.email.isNullOrEmpty()) newUser.email else newUser.emailTemp

        // The birthdate must be in yyyy-MM-dd form, for example "1990-05-17". An empty string is
        // skipped, but any other text that does not match the pattern makes LocalDate.parse throw.
        if (newUser.birthdate.isNotEmpty()) {
            viewModel.onBirthdaySelect(
                LocalDate.parse(
                    newUser.birthdate,
                    DateTimeFormatter.ofPattern("yyyy-MM-dd")
                )
            )
        }

        binding.phone.run {
            // Drops the first character of the stored phone, so "+79991234567" is shown as
            // "79991234567". An empty phone string makes substring(1) throw.
            val phone = newUser.phone.substring(1)
            setText(phone)
            setOnClickListener(PhoneClickListener(this@ProfileEditFragment))
            // The keyboard is suppressed and taps go to PhoneClickListener, so the number cannot
            // be edited in place.
            showSoftInputOnFocus = false
            onFocusChangeListener = PhoneFocusListener(this)
        }
        val userSex = newUser.sex
        // The same code-to-title mapping as in showGenderDialog; the two must be changed together.
        val genderTitle = when (userSex) {
            "M" -> getString(R.string.male_select_gender)
            "F" -> getString(R.string.female_select_gender)
            else -> getString(R.string.not_selected)
        }
        viewModel.genderWatcher.value = Pair(newUser.sex, genderTitle)
        // The end icons are set up again after the name values are written.
        binding.firstName.setupEndIcon(binding.firstNameRoot)
        binding.lastName.setupEndIcon(binding.lastNameRoot)
    }

    inner class ProfileEditErrorHandler(errorView: ErrorView) : ErrorHandler(appViewModel, errorView, navParams = snackLinkNavigationParams) {
        init {
            // The cast assumes a SnackbarErrorView. createErrorObserver passes one, but any other
            // ErrorView would throw ClassCastException here.
            snackbarErrorView = errorView as SnackbarErrorView
        }

        override fun keysToIntercept(): Collection<String> {
            // Keys in this list go to handleErrorCode. "phone" is listed but has no branch of its
            // own, so it falls through to the snackbar.
            return mutableListOf(
                "email",
                "birthdate",
                "firstname",
                "lastname",
                "phone",
                "non_field_errors",
                "errors"
            )
        }

        override fun handleErrorCode(errorKey: String, error: NotificationModel) {
            when (errorKey) {
                "email" -> {
                    scrollToField(R.id.emailRoot)
                    viewModel.emailWatcher.nonLocalizedMsg.value = error.message
                }
                "birthdate" -> {
                    scrollToField(R.id.birthdayRoot)
                    viewModel.birthdayWatcher.nonLocalizedMsg.value = error.message
                }
                "firstname" -> {
                    scrollToField(R.id.firstNameRoot)
                    viewModel.nameWatcher.nonLocalizedMsg.value = error.message
                }
                "lastname" -> {
                    scrollToField(R.id.lastNameRoot)
                    viewModel.lastnameWatcher.nonLocalizedMsg.value = error.message
                }
                "non_field_errors" -> {
                    // A universal_error code shows the info view instead of a snackbar. A null
                    // message becomes an empty string.
                    if (error.code == "universal_error") {
                        binding.infoView.show(true)
                    } else errorView.showErrorMessage(error.message ?: "", null)
                }
                "errors" -> {
                    when (error.code) {
                        "email_is_busy",
                        "email_validation",
                        "email_domain_validation",
                        "field_email" -> {
                            error.message?.let {
                                viewModel.emailWatcher.showErrorWithoutValidators(it)
                            }
                        }
                        "universal_error" -> {
                            binding.infoView.apply {
                                bindTitle(R.string.error_unexpected_title)
                                bindSubtitle(R.string.error_unexpected_subtitle)
                                show(true)
                            }
                        }
                        "frequent_change_of_dates" -> {
                            // This code sets the error text directly on the birthday layout, not
                            // through birthdayWatcher.
                            binding.birthdayRoot.error = error.message
                        }
                        else -> errorView.showErrorMessage(error.message ?: "", null)
                    }
                }
                else -> {
                    errorView.showErrorMessage(error.message ?: "", null)
                }
            }
        }
    }

    private fun scrollToField(fieldViewId: Int) {
        // Only the first error is focused: the view model flag blocks later calls, and an id of 0
        // is ignored. Because the flag lives in the view model, it survives recreation of the
        // view.
        if (!viewModel.isScrolledToFirstError && fieldViewId != 0) {
            viewModel.isScrolledToFirstError = true
            view?.findViewById<View>(fieldViewId)?.requestFocus()
        }
    }
}
