/*
 * Hosts a Compose screen for editing the user's profile, in one of two modes chosen by the
 * isFromAuth navigation argument: registration details after sign-in, or a plain profile edit.
 * FragmentContent observes the view model's LiveData and keeps three boolean triggers for the
 * phone info sheet, the birthday picker and the gender dialog. Each trigger fires only while the
 * keyboard is closed. ProfileEditScreen holds the editable field states, seeded from the loaded
 * user, and hands them to ProfileEditScreenContent. Back presses from the system or the toolbar go
 * through localOnBackPressed, which either asks before aborting registration or just pops the back
 * stack.
 */
package ru.sylavan.app.presentation.profile.edit.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.deeplink.AppError
import app.ui.input.rememberKeyboardOpen
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.NewUser
import ru.sylavan.app.designsystem.base.BaseComposeFragmentDS
import ru.sylavan.app.designsystem.base.BasicScreenDS
import ru.sylavan.app.designsystem.bottomsheet.MessageBottomSheetDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.ConfigUrls
import ru.sylavan.app.extension.addOnBackPressedCallback
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.base.dialog.DatePickerDialogFragment
import ru.sylavan.app.presentation.navigation.AuthNavigator
import ru.sylavan.app.presentation.presentation.ValidationViewModel
import search.ui.ToolbarWithIcons
import theme.AppTheme
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import android.content.Context
import androidx.annotation.StringRes
class ProfileEditFragmentDS : BaseComposeFragmentDS() {

    /**
     * Scoped to the host activity rather than this fragment, so its state is shared with the
     * activity; it is handed to the screen's view model as a construction parameter.
     */
    private val appViewModel: AppActivityViewModel by activityViewModel()

    /**
     * Koin resolves this lazily and passes appViewModel through parametersOf, so the activity view
     * model is obtained the first time this one is accessed.
     */
    override val viewModel: ProfileEditViewModelDS by viewModel { parametersOf(appViewModel) }
    val validationViewModel: ValidationViewModel by viewModel()

    private val safeArgs: ProfileEditFragmentDSArgs by navArgs()

    private val authNavigator: AuthNavigator by inject()

    /**
     * Replaces the fragment's default creation extras with an empty set, so view models built from
     * these extras get none of the fragment's default entries; navigation arguments are read
     * through safeArgs instead.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * Picks the analytics screen by mode: true reports registration details, false reports profile
     * edit.
     */
    override val screenId: EcomScreen
        get() = when (safeArgs.isFromAuth) {
            true -> EcomScreen.REGISTRATION_DETAILS
            false -> EcomScreen.PROFILE_EDIT
        }

    @Composable
    override fun FragmentContent(
        isRefreshing: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit
    ) {
        // Registers the back-press callback on every resume and routes it to localOnBackPressed;
        // the pause/dispose block does nothing.
        LifecycleResumeEffect(Unit) {
            addOnBackPressedCallback {
                this@ProfileEditFragmentDS.localOnBackPressed()
            }
            onPauseOrDispose { }
        }

        // observeAsState yields null until each LiveData first emits, so user, config and field
        // errors are all nullable here.
        val userData by viewModel.userLiveData.observeAsState()
        val config by viewModel.configUrlsFetched.observeAsState()
        val fieldErrors by viewModel.fieldValidationErrorLiveData.observeAsState()
        // While the keyboard is open, the three dialog triggers below stay pending instead of
        // firing.
        val isKeyboardOpen by rememberKeyboardOpen()

        // Set to true by onPhoneClick, then consumed by the show-once helper, which opens the
        // sheet and clears the flag.
        val editPhoneNumber = remember { mutableStateOf(false) }
        ProfileEditFragmentContentShowOnce(
            isKeyboardOpen,
            editPhoneNumber
        ) {
            EditPhoneInfoBottomSheetDS.show(childFragmentManager) {}
        }

        val editBirthdayDate = remember { mutableStateOf(false) }
        ProfileEditFragmentContentShowOnce(
            isKeyboardOpen,
            editBirthdayDate
        ) {
            // Converts the selected date to epoch millis at local midnight; for example,
            // 2000-01-01 in a UTC+3 zone gives 2000-01-01T00:00+03:00, which is 946674000000.
            val initialMillis = viewModel.selectedBirthday
                .atStartOfDay(ZoneId.systemDefault())
                .toInstant()
                .toEpochMilli()

            DatePickerDialogFragment.show(
                childFragmentManager,
                DatePickerDialogFragment.Params(
                    minDate = viewModel.minPickerDate,
                    maxDate = viewModel.maxPickerDate,
                    initialDate = initialMillis,
                    submitCallback = birthdaySelectHandler(this@ProfileEditFragmentDS),
                    title = resources.getString(R.string.birthday)
                )
            )
        }

        val editGender = remember { mutableStateOf(false) }
        ProfileEditFragmentContentShowOnce(
            isKeyboardOpen,
            editGender
        ) {
            // When the user or their sex value is missing, the dialog opens with "N" as the
            // current choice.
            SelectGenderDialogDS.show(
                childFragmentManager,
                SelectGenderDialogDS.Params(
                    onChoose = sexChangeHandler(this@ProfileEditFragmentDS),
                    currentGender = userData?.user?.sex ?: "N"
                )
            ) {}
        }

        AppTheme(false) {
            ProfileEditScreen(
                isRefreshing = isRefreshing,
                error = error,
                sideEffect = sideEffect,
                onNavigate = onNavigate,
                onRefresh = onRefresh,
                user = userData?.user,
                configUrls = config,
                fieldError = fieldErrors,
                onBirthdayClick = { editBirthdayDate.value = true },
                onPhoneClick = { editPhoneNumber.value = true },
                onGenderClick = { editGender.value = true },
                onSave = profileSaveHandler(this@ProfileEditFragmentDS) { safeArgs.isFromAuth },
            )
        }
    }

    // Runs the action once the trigger is set and nothing blocks it, then resets the trigger.
    @Composable
    fun ProfileEditFragmentContentShowOnce(
        predicate: Boolean,
        visible: MutableState<Boolean>,
        action: () -> Unit
    ) {
        // If the keyboard is open, the flag stays true, so the recomposition that follows keyboard
        // closing runs the action. Clearing the flag afterwards stops it from firing again on
        // later recompositions.
        if (!predicate && visible.value) {
            action()
            visible.value = false
        }
    }

    @Composable
    internal fun ProfileEditScreen(
        isRefreshing: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit,
        user: NewUser?,
        configUrls: ConfigUrls?,
        fieldError: AppError.MessageError?,
        onBirthdayClick: () -> Unit,
        onPhoneClick: () -> Unit,
        onGenderClick: () -> Unit,
        onSave: (UserInfo) -> Unit,
    ) {
        val context = LocalContext.current

        val scrollOffset = remember { mutableStateOf(0f) }
        val agreementsSelected = remember { mutableStateOf(false) }
        // Keyed on the server value, so a new user emission resets the field and drops any local
        // edit; a null name becomes an empty string.
        val firstName = remember(user?.firstName) { mutableStateOf(user?.firstName ?: "") }
        val firstNameError = remember { mutableStateOf<String?>(null) }
        val lastName = remember(user?.lastName) { mutableStateOf(user?.lastName ?: "") }
        val lastNameError = remember { mutableStateOf<String?>(null) }
        // The server sends the birthdate as yyyy-MM-dd, the screen shows dd.MM.yyyy
        val birthdate = remember(user?.birthdate) {
            mutableStateOf(
                if (!user?.birthdate.isNullOrBlank()) {
                    LocalDate.parse(user?.birthdate, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                        .format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
                } else {
                    ""
                }
            )
        }
        // Unlike the other error states, this one is keyed on the birthdate, so any change to the
        // server birthdate clears its error.
        val birthdateError = remember(user?.birthdate) { mutableStateOf<String?>(null) }
        // Falls back to emailTemp only when email is null, not when it is blank; the same
        // expression keys the remember so both sources reset the field.
        val email = remember(user?.email ?: user?.emailTemp) {
            mutableStateOf(user?.email ?: user?.emailTemp ?: "")
        }
        val emailError = remember { mutableStateOf<String?>(null) }

        // BasicScreenDS draws the toolbar, loading and error states and collects side effects; the
        // content lambda receives the paddings it must apply.
        BasicScreenDS(
            modifier = Modifier
                .background(AppTheme.colors.background, RectangleShape)
                .systemBarsPadding(),
            topBar = { ToolbarWithIcons(title = stringResource(R.string.edit_profile), onLeftIconClick = { localOnBackPressed() }) },
            error = error,
            isLoading = isRefreshing,
            sideEffect = sideEffect,
            onRefreshClick = onRefresh,
            onNavigate = onNavigate,
        ) { innerPaddings ->
            ProfileEditScreenContent(
                firstNameError = firstNameError,
                firstNameState = firstName,
                lastNameError = lastNameError,
                lastNameState = lastName,
                user = user,
                fragment = this@ProfileEditFragmentDS,
                onGenderClick = onGenderClick,
                onBirthdayClick = onBirthdayClick,
                scrollOffset = scrollOffset,
                emailError = emailError,
                emailState = email,
                onPhoneClick = onPhoneClick,
                configUrls = configUrls,
                onNavigate = onNavigate,
                agreementChecked = agreementsSelected,
                profileEditState = fieldError,
                birthdayState = birthdate,
                context = context,
                birthdayError = birthdateError,
                innerPaddings = innerPaddings,
                onSave = onSave,
            )
        }
    }

    /**
     * Preview with a null user, so every text field starts empty and the birthdate is blank.
     */
    @Preview(widthDp = 320, heightDp = 480)
    @Composable
    private fun ProfileEditScreenPreview() {
        AppTheme(false) {
            ProfileEditScreen(
                isRefreshing = false,
                error = null,
                sideEffect = emptyFlow(),
                onNavigate = { },
                onRefresh = { },
                user = null,
                configUrls = null,
                fieldError = null,
                onBirthdayClick = { },
                onPhoneClick = { },
                onGenderClick = { },
                onSave = { },
            )
        }
    }

    @Preview(widthDp = 320, heightDp = 480, showBackground = true)
    @Composable
    private fun AgreementsViewPreview() {
        AppTheme(false) {
            ProfileEditAgreementsContent()
        }
    }

    /**
     * Shared by the system back callback and the toolbar's left icon, so both behave the same way
     * in each mode.
     */
    private fun localOnBackPressed() {
        when (safeArgs.isFromAuth) {
            true -> {
                // Shown on the parent fragment manager. Abort clears the auth token and then
                // leaves the auth flow; Cancel and closing the sheet do nothing, so the user stays
                // on the form.
                MessageBottomSheetDS.show(
                    screen = EcomScreen.REGISTRATION_ABORT_CONFIRMATION,
                    fm = parentFragmentManager,
                    params = MessageBottomSheetDS.Params(
                        messageTitle = getString(R.string.abort_filling_title),
                        messageBody = getString(R.string.abort_filling_description),
                        primaryButtonTitle = getString(R.string.abort),
                        primaryButtonCallback = {
                            viewModel.clearAuthToken()
                            authNavigator.backFromAuth()
                        },
                        secondaryButtonTitle = getString(R.string.btn_cancel),
                        secondaryButtonCallback = { }
                    ),
                    onBSClosed = { }
                )
            }

            // In the plain edit mode there is no confirmation: the screen is removed without
            // saving.
            false -> findNavController().popBackStack()
        }
    }

    /**
     * Snapshot of the entered text-field values handed to onSave; gender and phone are not part of
     * it.
     */
    class UserInfo(
        val firstNameValue: String,
        val lastNameValue: String,
        val emailValue: String,
        val birthdate: String
    )
}

/**
 * Returns null when no resource id is given (the default), otherwise the resolved string, so
 * callers can treat a missing message id as no message.
 */
internal fun Context.getStringOrNull(@StringRes resId: Int? = null): String? {
    return if (resId == null) null else resources.getString(resId)
}
