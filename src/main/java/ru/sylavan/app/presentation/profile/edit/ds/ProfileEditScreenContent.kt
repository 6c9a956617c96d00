package ru.sylavan.app.presentation.profile.edit.ds

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.res.stringResource
import app.counter.BottomButtons.BottomBar
import app.deeplink.AppError
import app.ui.input.GInputTextLabeled
import inputs.MaskFormat
import app.ui.input.PhoneMask
import kotlinx.coroutines.launch
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.NewUser
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.wevview.AgreementsView
import ru.sylavan.app.domain.model.ConfigUrls
import app.theme.AppThemeLocal.AppColorsKey
import app.theme.AppDimens
import app.theme.AppPaddings
import app.ui.compose.sizedSpacer as AppSpacer
import app.ui.compose.withTestTag as testId

/**
 * Содержимое экрана редактирования профиля.
 */
class ProfileEditScreenContent(
    private val firstNameError: MutableState<String?>,
    private val firstNameState: MutableState<String>,
    private val lastNameError: MutableState<String?>,
    private val lastNameState: MutableState<String>,
    private val user: NewUser?,
    private val fragment: ProfileEditFragmentDS,
    private val onGenderClick: () -> Unit,
    private val onBirthdayClick: () -> Unit,
    private val scrollOffset: MutableState<Float>,
    private val emailError: MutableState<String?>,
    private val emailState: MutableState<String>,
    private val onPhoneClick: () -> Unit,
    private val configUrls: ConfigUrls?,
    private val onNavigate: (CommonNavigation) -> Unit,
    private val agreementChecked: MutableState<Boolean>,
    private val profileEditState: AppError.MessageError,
    private val birthdayState: MutableState<String>,
    private val context: Context,
    private val birthdayError: MutableState<String?>,
    private val onSave: (ProfileEditFragmentDS.UserInfo) -> Unit
) : @Composable m1.j_2.(PaddingValues) -> Unit {
    /**
     * Draws inside the receiver scope m1.j_2 and applies innerPaddings so content stays clear of
     * the host scaffold's bars.
     */
    @Composable
    override fun invoke(
        screenScope: m1.j_2,
        innerPaddings: PaddingValues
    ) {
        val scrollState = rememberScrollState()
        val scope = rememberCoroutineScope()
        Column(
            modifier = Modifier
                .background(AppColorsKey.current.primaryLvl1)
                .padding(innerPaddings)
                .fillMaxSize()
        ) {
            // weight(1f) lets this column take all height left over after BottomBar, so only the
            // fields scroll and the save button stays pinned at the bottom.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = AppPaddings.horizontal)
                    .verticalScroll(scrollState)
            ) {
                AppSpacer(space = AppDimens.m)
                GInputTextLabeled(
                    modifier = Modifier.testId("profile_edit_1"),
                    value = firstNameState.value,
                    label = stringResource(R.string.name),
                    error = firstNameError.value,
                    isError = !firstNameError.value.isNullOrBlank(),
                    fieldId = "firstName",
                    onValueChange = { newValue ->
                        firstNameState.value = newValue
                        // Сбрасываем ошибку при начале ввода.
                        if (firstNameError.value?.isNotEmpty() == true) {
                            // The error is cleared to an empty string, not null; isError uses
                            // isNullOrBlank, so both count as no error.
                            firstNameError.value = ""
                        }
                    },
                    onErrorClick = { firstNameError.value = "" }
                )
                AppSpacer(space = AppDimens.m)
                GInputTextLabeled(
                    modifier = Modifier.testId("profile_edit_2"),
                    value = lastNameState.value,
                    label = stringResource(R.string.surname),
                    error = lastNameError.value,
                    isError = !lastNameError.value.isNullOrBlank(),
                    fieldId = "lastName",
                    onValueChange = { newValue ->
                        lastNameState.value = newValue
                        // Сбрасываем ошибку при начале ввода.
                        if (lastNameError.value?.isNotEmpty() == true) {
                            lastNameError.value = ""
                        }
                    },
                    onIconClick = {},
                    onErrorClick = { lastNameError.value = "" }
                )
                AppSpacer(space = AppDimens.m)

                // Any sex value other than "M" or "F", including a null user, shows the "not
                // selected" label.
                val gender = when (user?.sex) {
                    "M" -> fragment.getString(R.string.male_select_gender)
                    "F" -> fragment.getString(R.string.female_select_gender)
                    else -> fragment.getString(R.string.not_selected)
                }
                GInputTextLabeled(
                    icon = R.drawable.ic_arrow_down,
                    value = gender,
                    label = stringResource(R.string.gender),
                    textColor = AppColorsKey.current.textSecondary,
                    fieldId = "gender",
                    onIconClick = onGenderClick,
                )
                AppSpacer(space = AppDimens.m)

                // Keyed on the birthday text, so validation reruns each time the value changes and
                // is cancelled if it changes again first.
                LaunchedEffect(birthdayState.value) {
                    BirthDateValidationCoroutine(
                        context = context,
                        fragment = fragment,
                        birthdayState = birthdayState,
                        birthdayError = birthdayError
                    )
                }

                GInputTextLabeled(
                    icon = R.drawable.ic_calendar_grey,
                    value = birthdayState.value,
                    label = stringResource(R.string.birthday),
                    textColor = AppColorsKey.current.textSecondary,
                    isError = !birthdayError.value.isNullOrBlank(),
                    error = birthdayError.value,
                    fieldId = "bd",
                    onIconClick = onBirthdayClick
                )
                AppSpacer(space = AppDimens.m)
                // The same scrollOffset state is written by this field's position callback and
                // read on focus, so it must hold this field's position and no other.
                GInputTextLabeled(
                    modifier = Modifier
                        .testId("profile_edit_3")
                        .then(
                            // Запоминаем положение поля, чтобы прокрутить к нему при фокусе.
                            Modifier.onGloballyPositioned { coordinates ->
                                scrollOffset.value = coordinates.positionInParent().y
                            }
                        ),
                    value = emailState.value,
                    label = stringResource(R.string.email_eng),
                    error = emailError.value,
                    isError = !emailError.value.isNullOrBlank(),
                    fieldId = "email",
                    onValueChange = { newValue ->
                        emailState.value = newValue
                        // Сбрасываем ошибку при начале ввода.
                        if (emailError.value?.isNotEmpty() == true) {
                            emailError.value = ""
                        }
                    },
                    onFocusChanged = { focusState ->
                        if (focusState.isFocused) {
                            scope.launch {
                                // Scrolls the column so the email field's top edge, taken from its
                                // position inside the column, reaches the viewport top.
                                scrollState.animateScrollTo(scrollOffset.value.toInt())
                            }
                        }
                    },
                    onErrorClick = { emailError.value = "" }
                )
                AppSpacer(space = AppDimens.m)
                GInputTextLabeled(
                    modifier = Modifier.testId("profile_edit_4"),
                    value = user?.phone?.substring(startIndex = 1).orEmpty(),
                    label = stringResource(R.string.phone_number),
                    fieldId = "phone",
                    onIconClick = onPhoneClick,
                    icon = R.drawable.ic_product_large,
                    inputMask = PhoneMask(MaskFormat.Type.PHONE),
                )
                AppSpacer(space = AppDimens.m)
                // With no configUrls the agreement checkbox is never shown, agreementChecked keeps
                // its current value, and that value alone enables saving.
                configUrls?.let {
                    // Ссылка на соглашение об обработке персональных данных, при пустой берётся адрес по умолчанию.
                    val path = it.agreementPd.takeIf { url -> !url.isBlank() }
                        ?: "https://www.shop.example/"
                    // The path is inserted into the disclaimer string resource as a format
                    // argument.
                    AgreementsView(
                        text = fragment.getString(R.string.allow_personal_data_disclaimer, path),
                        onNavigate = onNavigate,
                        checked = agreementChecked.value,
                        onCheckedChange = { checked -> agreementChecked.value = checked },
                        eventId = "profile_edit"
                    )
                    // Extra space below the agreement.
                    AppSpacer(space = AppDimens.x)
                }

                // Показываем ошибку от сервера у соответствующего поля.
                LaunchedEffect(profileEditState) {
                    // The AppError subtypes act as field tags set by ProfileErrorMapper:
                    // TimeoutError means first name, AuthError last name, EmptyMessageError
                    // birthday, NetworkError email. Their names do not describe these fields. Any
                    // other error type leaves the fields unchanged.
                    when (profileEditState) {
                        is AppError.MessageError.TimeoutError ->
                            firstNameError.value = profileEditState.message
                        is AppError.MessageError.AuthError ->
                            lastNameError.value = profileEditState.message
                        is AppError.MessageError.EmptyMessageError ->
                            birthdayError.value = profileEditState.message
                        is AppError.MessageError.NetworkError ->
                            emailError.value = profileEditState.message
                        else -> Unit
                    }
                }
            }
            // Save is enabled only while the agreement box is checked. ValidateAndSaveAction
            // checks the fields before calling onSave.
            BottomBar(
                textButton = stringResource(R.string.save),
                onClick = ValidateAndSaveAction(
                    context = context,
                    fragment = fragment,
                    onSave = onSave,
                    firstNameState = firstNameState,
                    firstNameError = firstNameError,
                    lastNameState = lastNameState,
                    lastNameError = lastNameError,
                    emailState = emailState,
                    emailError = emailError,
                    birthdayError = birthdayError,
                    birthdayState = birthdayState
                ),
                isEnabled = agreementChecked.value,
                eventId = "profile_edit"
            )
        }
    }
}
