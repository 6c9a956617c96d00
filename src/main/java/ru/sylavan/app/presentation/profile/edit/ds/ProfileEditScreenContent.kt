/*
 * Renders the profile edit form as a scrollable column of inputs above a save bar that stays in
 * place. Every editable value and error lives in MutableState objects owned by the caller, so
 * typing writes straight into them. Taps on gender, birthday and phone go back through the
 * caller's callbacks. Birthday text is re-validated whenever it changes, and a server error in
 * profileEditState is routed by its subtype to one field's error state.
 */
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
import app.counter.BottomButtons
import app.deeplink.AppError
import app.ui.input.GInputTextLabeled
import kotlinx.coroutines.launch
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.NewUser
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.wevview.AgreementsView
import ru.sylavan.app.domain.model.ConfigUrls
import theme.AppTheme
import app.theme.AppDimens
import app.theme.AppPaddings
import app.ui.compose.AppSpacer
import app.ui.compose.withTestTag

/**
 * Содержимое экрана редактирования профиля.
 */
@Composable
fun ProfileEditScreenContent(
    firstNameError: MutableState<String?>,
    firstNameState: MutableState<String>,
    lastNameError: MutableState<String?>,
    lastNameState: MutableState<String>,
    user: NewUser?,
    fragment: ProfileEditFragmentDS,
    onGenderClick: () -> Unit,
    onBirthdayClick: () -> Unit,
    scrollOffset: MutableState<Float>,
    emailError: MutableState<String?>,
    emailState: MutableState<String>,
    onPhoneClick: () -> Unit,
    configUrls: ConfigUrls?,
    onNavigate: (CommonNavigation) -> Unit,
    agreementChecked: MutableState<Boolean>,
    profileEditState: AppError.MessageError?,
    birthdayState: MutableState<String>,
    context: Context,
    birthdayError: MutableState<String?>,
    innerPaddings: PaddingValues,
    onSave: (ProfileEditFragmentDS.UserInfo) -> Unit
) {
    // scrollState is shared by the inner column and the email focus handler; scope is needed
    // because animateScrollTo suspends and onFocusChanged is not a coroutine.
    val scrollState = rememberScrollState()
    val scope = rememberCoroutineScope()
    Column(
        modifier = Modifier
            .background(AppTheme.colors.primaryLvl1)
            .padding(innerPaddings)
            .fillMaxSize()
    ) {
        // weight(1f) gives the scrolling column only the height left after BottomBar is measured,
        // so the save bar stays at the bottom while the fields scroll above it.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = AppPaddings.horizontal)
                .verticalScroll(scrollState)
        ) {
            AppSpacer(size = AppDimens.contentPadding)
            GInputTextLabeled(
                modifier = Modifier.withTestTag("profile_edit_1"),
                value = firstNameState.value,
                label = stringResource(R.string.name),
                errorText = firstNameError.value,
                isError = !firstNameError.value.isNullOrBlank(),
                testTag = "firstName",
                onValueChange = { newValue ->
                    firstNameState.value = newValue
                    // Сбрасываем ошибку при начале ввода.
                    if (firstNameError.value?.isNotEmpty() == true) {
                        // An empty string hides the error just as null would, because isError is
                        // computed with isNullOrBlank.
                        firstNameError.value = ""
                    }
                },
            )
            AppSpacer(size = AppDimens.contentPadding)
            GInputTextLabeled(
                modifier = Modifier.withTestTag("profile_edit_2"),
                value = lastNameState.value,
                label = stringResource(R.string.surname),
                errorText = lastNameError.value,
                isError = !lastNameError.value.isNullOrBlank(),
                testTag = "lastName",
                onValueChange = { newValue ->
                    lastNameState.value = newValue
                    // Сбрасываем ошибку при начале ввода.
                    if (lastNameError.value?.isNotEmpty() == true) {
                        lastNameError.value = ""
                    }
                },
                onClick = {},
            )
            AppSpacer(size = AppDimens.contentPadding)

            // The label comes from user.sex: "M" gives the male string and "F" the female one. Any
            // other value, a null sex or a null user gives the not-selected string.
            val gender = when (user?.sex) {
                "M" -> fragment.getString(R.string.male_select_gender)
                "F" -> fragment.getString(R.string.female_select_gender)
                else -> fragment.getString(R.string.not_selected)
            }
            // The gender field has no onValueChange and takes its text from user rather than from
            // a state, so its text changes only when a different user is passed in.
            GInputTextLabeled(
                icon = R.drawable.ic_arrow_down,
                value = gender,
                label = stringResource(R.string.gender),
                textColor = AppTheme.colors.textSecondary,
                testTag = "gender",
                onClick = onGenderClick,
            )
            AppSpacer(size = AppDimens.contentPadding)

            // Keyed on the birthday text, the effect restarts on every change and cancels the
            // previous run. A new non-blank date runs the registration birth-date validator once,
            // and its result, converted by context.getStringOrNull, replaces birthdayError.
            LaunchedEffect(birthdayState.value) {
                // Blank input skips validation and leaves the previous error text in place.
                if (birthdayState.value.isNotBlank()) {
                    birthdayError.value = context.getStringOrNull(
                        fragment.validationViewModel.birthDateValidatorRegistration.validate(birthdayState.value)
                    )
                }
            }

            // The birthday field is read-only: nothing in this composable writes birthdayState
            // directly, and taps go to onBirthdayClick.
            GInputTextLabeled(
                icon = R.drawable.ic_calendar_grey,
                value = birthdayState.value,
                label = stringResource(R.string.birthday),
                textColor = AppTheme.colors.textSecondary,
                isError = !birthdayError.value.isNullOrBlank(),
                errorText = birthdayError.value,
                testTag = "bd",
                onClick = onBirthdayClick
            )
            AppSpacer(size = AppDimens.contentPadding)
            // scrollOffset holds the email field's y position in the column and is refreshed on
            // every layout pass, so it is already set when focus arrives. For example, a field
            // recorded at y = 600 px makes a focus scroll the column to 600.
            GInputTextLabeled(
                modifier = Modifier
                    .withTestTag("profile_edit_3")
                    .then(
                        // Запоминаем положение поля, чтобы прокрутить к нему при фокусе.
                        Modifier.onGloballyPositioned { coordinates ->
                            scrollOffset.value = coordinates.positionInParent().y
                        }
                    ),
                value = emailState.value,
                label = stringResource(R.string.email_eng),
                errorText = emailError.value,
                isError = !emailError.value.isNullOrBlank(),
                testTag = "email",
                onValueChange = { newValue ->
                    emailState.value = newValue
                    // Сбрасываем ошибку при начале ввода.
                    if (emailError.value?.isNotEmpty() == true) {
                        emailError.value = ""
                    }
                },
                onFocusChanged = { focused ->
                    if (focused) {
                        scope.launch {
                            // The float offset is truncated to whole pixels, so 612.7 becomes 612.
                            scrollState.animateScrollTo(scrollOffset.value.toInt())
                        }
                    }
                },
            )
            AppSpacer(size = AppDimens.contentPadding)
            // The phone is shown without its first character, so "+1234" appears as "1234", and a
            // null user or phone gives an empty field. There is no onValueChange, so any change
            // goes through onPhoneClick.
            GInputTextLabeled(
                modifier = Modifier.withTestTag("profile_edit_4"),
                value = user?.phone?.substring(startIndex = 1).orEmpty(),
                label = stringResource(R.string.phone_number),
                testTag = "phone",
                onClick = onPhoneClick,
                icon = R.drawable.ic_product_large,
            )
            AppSpacer(size = AppDimens.contentPadding)
            // With a null configUrls no checkbox is drawn, so agreementChecked keeps the value the
            // caller gave it and the save button's enabled state cannot change on this screen.
            configUrls?.let {
                // Ссылка на соглашение об обработке персональных данных, при пустой берётся адрес по умолчанию.
                val path = it.agreementPd.takeIf { url -> !url.isBlank() }
                    ?: "https://www.shop.example/"
                // The agreement address is formatted into the disclaimer text, and a tapped link
                // goes up as CommonNavigation.HandleUrl. The checkbox writes straight into
                // agreementChecked.
                AgreementsView(
                    text = fragment.getString(R.string.allow_personal_data_disclaimer, path),
                    onUrlClick = { url -> onNavigate(CommonNavigation.HandleUrl(url)) },
                    checked = agreementChecked.value,
                    onCheckedChange = { checked -> agreementChecked.value = checked },
                    tagSuffix = "profile_edit"
                )
                AppSpacer(size = AppDimens.blockSpacing)
            }

            // Показываем ошибку от сервера у соответствующего поля.
            LaunchedEffect(profileEditState) {
                // Each subtype stands for one field: TimeoutError for first name, AuthError for
                // last name, EmptyMessageError for birthday and NetworkError for email. These
                // match what ProfileErrorMapper builds for those fields, and null or any other
                // error leaves every field untouched. The effect reruns only when a non-equal
                // error arrives. A server birthday error stays until the birthday text changes and
                // the validator overwrites it.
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
        // Save is enabled only while the agreement box is checked. validateAndSaveAction
        // checks the fields before calling onSave.
        BottomButtons.BottomBar(
            shouldShow = true,
            primaryText = stringResource(R.string.save),
            onPrimaryClick = validateAndSaveAction(
                context = context,
                fragment = fragment,
                onSave = onSave,
                nameField = firstNameState,
                nameError = firstNameError,
                surnameField = lastNameState,
                surnameError = lastNameError,
                emailField = emailState,
                emailError = emailError,
                birthdayError = birthdayError,
                birthdayField = birthdayState
            ),
            primaryEnabled = agreementChecked.value,
            testTag = "profile_edit"
        )
    }
}
