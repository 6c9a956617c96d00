/*
 * Renders an editable receiver form with name, masked phone and email fields and a save button,
 * and turns a save click into validation and an onSave call. Each field keeps its text and its
 * error in remembered MutableState. The button only raises a flag; the next composition reads that
 * flag, runs the validators of validationViewModel, calls onSave with a new Receiver when no error
 * remains, and then lowers the flag. A LaunchedEffect copies the message of certain event types
 * onto single fields.
 */
package receiverinfo.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import app.counter.ButtonType
import app.counter.SimpleButton
import app.ui.compose.VerticalSpacer
import app.ui.compose.withTestTag
import app.deeplink.AppError
import app.ui.input.InputField
import app.ui.input.InputTextClearable
import app.mask.ui.MaskFormatter
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.Receiver
import ru.sylavan.app.extension.java.util.StringOrNull
import ru.sylavan.app.extension.java.util.getOnlyDigits
import ru.sylavan.app.presentation.feedback.ds.restorePhoneFromInputField
import ru.sylavan.app.presentation.presentation.ValidationViewModel
import app.theme.AppDimens

/**
 * When receiver is null, all fields start empty and the saved Receiver gets a null id.
 */
@Composable
fun ReceiverInfoContent(
    receiver: Receiver?,
    validationViewModel: ValidationViewModel,
    onSave: (Receiver) -> Unit,
    event: AppError.MessageError?,
) {
    // Text states are keyed on the receiver's own field, so a new value of that field resets the
    // text. Error states are not keyed and survive the change.
    val viewState = remember(receiver?.name) { mutableStateOf(receiver?.name ?: "") }
    val errorState = remember { mutableStateOf<String?>(null) }
    val emailViewState = remember(receiver?.email) { mutableStateOf(receiver?.email ?: "") }
    val emailErrorState = remember { mutableStateOf<String?>(null) }
    val saveClickedState = remember { mutableStateOf(false) }
    // A non-blank stored phone starts with the full mask. A null or blank phone starts with the
    // short mask, and focus changes swap it later.
    val phoneFormat =
        remember(receiver?.phone) { mutableStateOf(if (receiver?.phone?.isBlank() == false) "+{7} ([000]) [000]-[00]-[00]" else "[…]") }
    // The formatter is rebuilt whenever phoneFormat changes, so switching the format string
    // replaces the mask used for display, input and the visual transformation.
    val phoneMask = remember(phoneFormat.value) { MaskFormatter(phoneFormat.value) }
    val phone = remember(receiver?.phone) {
        // Uses the mask chosen from the same receiver phone, so a stored number starts out already
        // formatted.
        mutableStateOf(phoneMask.applyMask(receiver?.phone ?: ""))
    }
    val phoneErrorState = remember { mutableStateOf<String?>(null) }
    val phoneHasFocus = remember { mutableStateOf(false) }
    val nameFocusRequester = remember { FocusRequester() }
    val phoneFocusRequester = remember { FocusRequester() }
    val emailFocusRequester = remember { FocusRequester() }
    // Each MutableState is split into its value and its setter. The values are read once per
    // composition, so they hold what the states held before any setter below runs.
    var (name, updateName) = viewState
    var (nameErrors, updateNameError) = errorState
    var (email, updateEmail) = emailViewState
    var (emailErrors, updateEmailError) = emailErrorState
    var (isSaveButtonClicked, setSaveButtonClicked) = saveClickedState
    var (_, updatePhoneMask) = phoneFormat
    var (phoneViews, updatePhone) = phone
    var (phoneErrors, updatePhoneError) = phoneErrorState
    var (_, setHasFocus) = phoneHasFocus

    // A clearable field empties its text and requests its own focus when cleared, and shows an
    // error while its error text is non-blank. The phone field stores input that is already masked
    // and masks it again for display. The save callback is remembered per saveClickedState and
    // only sets that flag to true.
    Column(content = {
        InputTextClearable(
            value = name,
            modifier = Modifier
                .focusRequester(nameFocusRequester)
                .withTestTag("receiver_info_name"),
            placeholder = stringResource(id = R.string.receiver_name),
            isError = (nameErrors.isNullOrBlank().not()),
            errorMessage = nameErrors,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
            onValueChange = { updateName(it) },
            onClearClick = {
                updateName("")
                nameFocusRequester.requestFocus()
            }
        )
        VerticalSpacer(AppDimens.medium)
        InputField(
            modifier = Modifier
                .focusRequester(phoneFocusRequester)
                .withTestTag("receiver_info_phone"),
            value = phoneMask.applyMask(phoneViews),
            placeholder = stringResource(id = R.string.phone_number_hint),
            supportingText = phoneErrors,
            isError = (phoneErrors.isNullOrBlank().not()),
            visualTransformation = phoneMask,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            onValueChange = { updatePhone(phoneMask.applyMask(it)) },
            onFocusChanged = { focused ->
                setHasFocus(focused)
                // An empty field shows the full phone mask only while focused
                if (focused && phone.value.isBlank()) {
                    // The new format builds a new phoneMask on the next composition; a field that
                    // already holds text keeps its current mask.
                    updatePhoneMask("+{7} ([000]) [000]-[00]-[00]")
                } else if (!focused && phone.value.isBlank()) {
                    updatePhoneMask("[…]")
                }
            },
        )
        VerticalSpacer(AppDimens.medium)
        InputTextClearable(
            value = email,
            modifier = Modifier
                .focusRequester(emailFocusRequester)
                .withTestTag("receiver_info_email"),
            placeholder = stringResource(id = R.string.email),
            isError = (emailErrors.isNullOrBlank().not()),
            errorMessage = emailErrors,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            onValueChange = { updateEmail(it) },
            onClearClick = {
                updateEmail("")
                emailFocusRequester.requestFocus()
            }
        )
        VerticalSpacer(AppDimens.medium)
        SimpleButton(
            text = stringResource(id = R.string.save),
            modifier = Modifier.withTestTag("receiver_info_save_btn"),
            type = ButtonType.Primary,
            onClick = remember(saveClickedState) { SetFlagOrTrackAction(saveClickedState, 0) }
        )
    })

    // Runs during composition on the pass after a click, and validates, may save and clears the
    // flag in that same pass.
    if (isSaveButtonClicked) {
        // Validation is skipped in inspection (preview) mode
        val skipTouch = LocalInspectionMode.current
        if (skipTouch == false) {
            updateNameError(StringOrNull(validationViewModel.nameValidator.validate(name)))
            updateEmailError(
                StringOrNull(
                    validationViewModel.emailValidator.validate(
                        email
                    )
                )
            )
            // The phone is validated from the masked text passed through
            // restorePhoneFromInputField, without the digit filtering used when saving.
            val phoneErrorMsg =
                StringOrNull(
                    validationViewModel.phoneValidator.validate(
                        phoneViews.restorePhoneFromInputField()
                    )
                )
            updatePhoneError(phoneErrorMsg)
        }
        // Reads the states directly because the destructured locals still hold the errors from
        // before this validation. A null error counts as valid. In inspection mode the errors are
        // left as they were, so the earlier values decide.
        if (errorState.value == null && emailErrorState.value == null && phoneErrorState.value == null) {
            // The phone is cut to digits before restoring, and the email is trimmed; the name is
            // saved as typed.
            onSave(
                Receiver(
                    id = receiver?.id,
                    name = name,
                    phone = phoneViews.getOnlyDigits().restorePhoneFromInputField(),
                    email = email.trim()
                )
            )
        }

        // If the flag stayed set, every later composition would validate again and call onSave
        // again.
        setSaveButtonClicked(false)
    }

    // Keyed on event, so the effect runs again only when a different event instance arrives. A
    // message it sets stays until the next save validation overwrites it.
    LaunchedEffect(key1 = event) {
        // Timeout messages go to the name field, cart messages to email and network messages to
        // phone. Null and any other type change nothing.
        when (event) {
            is AppError.MessageError.TimeoutError -> {
                updateNameError(event.message)
            }

            is AppError.MessageError.CartError -> {
                updateEmailError(event.message)
            }

            is AppError.MessageError.NetworkError -> {
                updatePhoneError(event.message)
            }

            else -> Unit
        }
    }
}
