package solmetec.review

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue

import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.domain.model.ConfigUrls
import ru.sylavan.app.domain.model.NewUser
import ru.sylavan.app.extension.java.util.StringOrNull
import ru.sylavan.app.presentation.auth.solmetec.step3.prepareBirthdate
import ru.sylavan.app.presentation.auth.solmetec.step4.SolmeTecReviewFragmentDS
import ru.sylavan.app.presentation.profile.edit.ds.getStringOrNull

import app.theme.AppThemeLocal
import app.deeplink.AppError
import app.counter.ButtonType
import app.counter.LabeledButton

/**
 * Renders the review form and validates it inside composition rather than in the click handler.
 * The button only raises emailFillingVisible. The next composition then validates all four fields,
 * submits or reports the errors, and clears the flag.
 */
@Composable
internal fun SolmeTecReviewContent(fragment: SolmeTecReviewFragmentDS, user: NewUser, urls: ConfigUrls, onNavigate: (CommonNavigation) -> Unit, effectScope: AppError.MessageError?, onFirstNameChange: (String) -> Unit, onLastNameChange: (String) -> Unit, onFieldChange: (field: String, errorMessage: String) -> Unit, onFieldError: (field: String, message: String) -> Unit, onSubmit: (firstName: String, lastName: String, email: String, birthDate: String, sex: String) -> Unit, onEmailOptInChange: (optIn: Boolean) -> Unit, emailFillingVisible: MutableState<Boolean>, isSubmitEnabled: MutableState<Boolean>, isProgressVisible: MutableState<Boolean>, padding: PaddingValues) {
    // Keyed on user.birthdate, so a new user value replaces whatever was typed. Dots are stripped
    // before editing, e.g. "01.02.1990" becomes "01021990".
    val birthdateTextFieldValue = remember(key1 = user.birthdate) {
        mutableStateOf(TextFieldValue(user.birthdate.replace(".", "")))
    }

    // Message states are not keyed, so they outlive changes to user. A null value means the field
    // has no error.
    val birthdateMessage = remember {
        mutableStateOf<String?>(null)
    }
    val firstNameTextFieldValue = remember(key1 = user.firstName) {
        mutableStateOf(TextFieldValue(user.firstName))
    }

    val firstNameMessage = remember {
        mutableStateOf<String?>(null)
    }
    val lastNameTextFieldValue = remember(key1 = user.lastName) {
        mutableStateOf(TextFieldValue(user.lastName))
    }

    val lastNameMessage = remember {
        mutableStateOf<String?>(null)
    }
    val textFieldValue = remember(key1 = user.email) {
        mutableStateOf(TextFieldValue(user.email))
    }

    val messageEmail = remember {
        mutableStateOf<String?>(null)
    }
    val showStateEmail = remember {
        mutableStateOf(value = true)
    }
    val scrollState = rememberScrollState()
    val sexValue = remember(key1 = user.sex) {
        mutableStateOf(value = user.sex)
    }

    Column(modifier = Modifier.fillMaxSize().background(AppThemeLocal.current.background).padding(padding)) {
        Column(modifier = Modifier.weight(1f).verticalScroll(scrollState), verticalArrangement = Arrangement.SpaceBetween) {
            LazyColumn(modifier = Modifier.weight(2f)) {
                // ReviewListBuilder returns a block that is applied to the LazyListScope receiver.
                // It receives the same state holders used below, so edits made in the list and the
                // messages set by validation are shared.
                ReviewListBuilder(firstNameTextFieldValue, onFirstNameChange, firstNameMessage, fragment, onLastNameChange, lastNameTextFieldValue, lastNameMessage, textFieldValue, messageEmail, birthdateTextFieldValue, birthdateMessage, sexValue, onFieldChange, urls, onNavigate, isSubmitEnabled, isProgressVisible, onEmailOptInChange)(this)
            }

            val context = LocalContext.current
            if (emailFillingVisible.value) {
                // The same converted value is both validated and submitted, so the birthdate sent
                // to onSubmit is never the raw field text.
                val apiDate = birthdateTextFieldValue.value.text.prepareBirthdate()
                // Each press overwrites every message, so an error from an earlier press
                // disappears once that field passes.
                firstNameMessage.value = context.getStringOrNull(fragment.validationViewModel.nameValidator.validate(firstNameTextFieldValue.value.text))
                lastNameMessage.value = context.getStringOrNull(fragment.validationViewModel.surnameValidator.validate(lastNameTextFieldValue.value.text))
                messageEmail.value = StringOrNull(fragment.validationViewModel.emailValidator.validate(textFieldValue.value.text))
                birthdateMessage.value = StringOrNull(fragment.validationViewModel.birthDateValidatorRegistration.validate(apiDate))

                // The form submits only when all four messages are null. A blank but non-null
                // message still blocks submission, yet the checks below skip it. For example, an
                // email message of "" means no submit and no onFieldError call.
                if (firstNameMessage.value == null && lastNameMessage.value == null && messageEmail.value == null && birthdateMessage.value == null) {
                    val firstName = firstNameTextFieldValue.value.text
                    val lastname = lastNameTextFieldValue.value.text
                    val email = textFieldValue.value.text
                    onSubmit(firstName, lastname, email, apiDate, sexValue.value)
                } else {
                    // Every non-blank message is reported, not only the first one, each under a
                    // fixed field key.
                    firstNameMessage.value?.let {
                        if (!it.isBlank()) {
                            onFieldError("firstname", it)
                        }
                    }
                    lastNameMessage.value?.let {
                        if (!it.isBlank()) {
                            onFieldError("lastname", it)
                        }
                    }
                    messageEmail.value?.let {
                        if (!it.isBlank()) {
                            onFieldError("email", it)
                        }
                    }
                    birthdateMessage.value?.let {
                        if (!it.isBlank()) {
                            onFieldError("birthdate", it)
                        }
                    }
                }
                // Cleared after both the submit and the error branches. Without this, every later
                // recomposition would validate again and could call onSubmit again.
                emailFillingVisible.value = false
            }
            // Restarts whenever effectScope changes. The collector is given the same message
            // states, so errors arriving through effectScope can appear beside the fields.
            LaunchedEffect(effectScope) {
                ReviewEventCollector(effectScope, onFieldError, firstNameMessage, lastNameMessage, messageEmail, birthdateMessage)(this)
            }
        }
        // Enablement comes from the caller through isSubmitEnabled. The click does no validation
        // itself; it only triggers the pass above.
        LabeledButton(labelRes = ru.sylavan.app.R.string.register, btnType = ButtonType.Primary, tag = "profile_edit", enabled = isSubmitEnabled.value, onClick = {
            emailFillingVisible.value = true
        })
    }
}
