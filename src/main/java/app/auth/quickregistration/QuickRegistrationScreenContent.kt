/*
 * Renders the quick registration form: a scrolling block with an avatar, name and email fields and
 * the agreements, with a register button fixed below it. The field texts live in local state
 * seeded from user. The error texts live in local state, filled either by validation or by
 * QuickRegistrationEffect whenever event changes. Pressing the button only raises
 * validationPending; the next composition sees the flag, validates both fields, reports through
 * onSubmit or onValidationError, and lowers the flag. The caller owns validationPending,
 * personalDataAccepted and salesAccepted, so it can read and reset them.
 */
package app.auth.quickregistration

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import app.counter.ButtonType
import app.counter.LabeledButton
import app.deeplink.AppError
import app.theme.AppDimens
import app.theme.AppPaddings
import app.ui.input.InputTextClearable
import theme.AppTheme
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.wevview.AgreementsView
import ru.sylavan.app.domain.model.ConfigUrls
import ru.sylavan.app.domain.model.NewUser
import ru.sylavan.app.extension.java.util.StringOrNull
import ru.sylavan.app.presentation.auth.solmetec.qiuck.QuickRegistrationFragmentDS
import ru.sylavan.app.presentation.profile.edit.ds.getStringOrNull

@Composable
fun QuickRegistrationScreenContent(
    padding: PaddingValues,
    user: NewUser,
    validationPending: MutableState<Boolean>,
    onFirstNameChanged: (String) -> Unit, onEmailChanged: (String) -> Unit,
    fragment: QuickRegistrationFragmentDS, configUrls: ConfigUrls?,
    onNavigate: (CommonNavigation) -> Unit,
    personalDataAccepted: MutableState<Boolean>,
    salesAccepted: MutableState<Boolean>,
    onSalesAcceptedChanged: (Boolean) -> Unit,
    onSubmit: (String, String) -> Unit,
    onValidationError: (String, String) -> Unit,
    event: AppError.MessageError?
) {
    val context = LocalContext.current
    val scrollState = rememberScrollState()
    // Keyed on user.firstName, so typed text is thrown away and reseeded whenever the incoming
    // first name changes; otherwise it survives recomposition.
    var nameField by remember(user.firstName) { mutableStateOf(user.firstName) }
    // Not keyed, so a shown error outlives user changes until validation or an event overwrites
    // it; null means no error.
    val nameError = remember { mutableStateOf<String?>(null) }
    // Same reset rule as the name field, keyed on user.email.
    var emailField by remember(user.email) { mutableStateOf(user.email) }
    val emailError = remember { mutableStateOf<String?>(null) }

    // The inner column takes all height the button leaves, through weight(1f), and scrolls, so the
    // button stays visible at the bottom however long the form gets.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background)
            .padding(padding)
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(scrollState)
        ) {
            Spacer(modifier = Modifier.height(AppDimens.spacing))
            // The circle is drawn over the avatarSize area, and the inner horizontal padding after
            // size narrows the room the image gets inside that circle.
            Box(
                modifier = Modifier
                    .padding(start = AppDimens.spacing)
                    .background(AppTheme.colors.backgroundSecondary, CircleShape)
                    .size(AppDimens.avatarSize)
                    .padding(horizontal = AppDimens.spacing),
                contentAlignment = Alignment.Center
            ) {
                Image(painter = painterResource(id = R.drawable.ic_user_ds), contentDescription = null, modifier = Modifier.background(AppTheme.colors.backgroundSecondary, CircleShape))
            }
            Spacer(modifier = Modifier.height(AppDimens.itemSpacing))
            Text(text = stringResource(R.string.enter_data), modifier = Modifier.padding(horizontal = AppDimens.spacing), style = AppTheme.typography.title)
            Spacer(modifier = Modifier.height(AppDimens.small))
            Text(text = stringResource(R.string.quick_registration_disclaimer), modifier = Modifier.padding(horizontal = AppDimens.spacing), color = AppTheme.colors.textSecondary, style = AppTheme.typography.body)


            Spacer(modifier = Modifier.height(AppDimens.itemSpacing))
            // A blank but non-null message counts as no error for isError. Typing only updates
            // nameField and never clears nameError, so a message stays until the next validation
            // or event.
            InputTextClearable(
                modifier = Modifier.padding(
                    start = AppPaddings.fieldHorizontal,
                    end = AppPaddings.fieldHorizontal
                ),
                value = nameField,
                placeholder = stringResource(R.string.name),
                isError = !(nameError.value.isNullOrBlank()),
                errorMessage = nameError.value,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Words,
                    keyboardType = KeyboardType.Text
                ),
                onValueChange = { tfv ->
                    nameField = tfv
                },
                onClearClick = { nameField = "" },
                onFocusChange = { fragment.validationViewModel.nameValidator },
                testTagPrefix = "Name"
            )

            Spacer(modifier = Modifier.height(AppDimens.itemSpacing))
            InputTextClearable(
                modifier = Modifier.padding(horizontal = AppDimens.spacing),
                value = emailField, placeholder = stringResource(R.string.email),
                isError = !(emailError.value.isNullOrBlank()),
                errorMessage = emailError.value,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                onValueChange = { tfv ->
                    emailField = tfv
                },
                onClearClick = { emailField = "" },
                onFocusChange = { fragment.validationViewModel.emailValidator },
                testTagPrefix = "Email"
            )

            Spacer(modifier = Modifier.height(AppDimens.medium))
            Text(text = stringResource(R.string.quick_registration_email_description), modifier = Modifier.padding(horizontal = AppDimens.spacing), color = AppTheme.colors.textSecondary, style = AppTheme.typography.caption)
            Spacer(modifier = Modifier.height(AppDimens.sectionSpacing))

            // With configUrls null no agreement renders, so personalDataAccepted cannot change
            // here and the button keeps whatever enabled state the caller set. Each agreement
            // falls back to one fixed URL when its configured link is blank.
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(horizontal = AppDimens.spacing),
                verticalArrangement = Arrangement.Bottom
            ) {
                // Agreements section
                configUrls?.let { urls ->
                    // First agreement - Personal data (required)
                    AgreementsView(
                        modifier = Modifier.padding(start = AppPaddings.agreementStart, end = AppPaddings.agreementEnd),
                        text = stringResource(R.string.allow_personal_data_disclaimer,
                            urls.agreementPd.ifBlank { "https://www.shop.example/" }),
                        onUrlClick = { onNavigate(CommonNavigation.HandleUrl(it)) },
                        onCheckedChange = { personalDataAccepted.value = it },
                        tagSuffix = "quick_registration_user_personal_data",
                        checked = personalDataAccepted.value
                    )
                    // The personal data checkbox writes its state directly. The promotions
                    // checkbox below only shows salesAccepted and reports through
                    // onSalesAcceptedChanged, so it changes only if the caller updates that state.
                    Spacer(modifier = Modifier.height(AppDimens.small))

                    // Second agreement - Promotions (optional)
                    AgreementsView(
                        modifier = Modifier.padding(start = AppPaddings.agreementStart, end = AppPaddings.agreementEnd),
                        text = stringResource(R.string.allow_promotions,
                            urls.agreementPl.ifBlank { "https://www.shop.example/" }),
                        onUrlClick = { onNavigate(CommonNavigation.HandleUrl(it)) },
                        onCheckedChange = { onSalesAcceptedChanged(it) },
                        tagSuffix = "quick_registration_sales",
                        checked = salesAccepted.value
                    )
                    Spacer(modifier = Modifier.height(AppDimens.small))

                    // Third agreement - User agreement
                    AgreementsView(
                        modifier = Modifier.padding(start = AppPaddings.userAgreementStart, end = AppPaddings.agreementEnd),
                        text = stringResource(R.string.user_agreement_permission_register,
                            urls.agreementCl.ifBlank { "https://www.shop.example/" }),
                        showCheckbox = false,
                        onUrlClick = { onNavigate(CommonNavigation.HandleUrl(it)) },
                        onCheckedChange = {},
                        tagSuffix = "quick_registration_user_agreement",
                        checked = false
                    )
                    Spacer(modifier = Modifier.height(AppDimens.spacing))
                }
                Spacer(Modifier.height(AppDimens.small))

                // Validate both fields once the register button requested it
                if (validationPending.value) {
                    // Validation runs in the composition body because the click only sets the
                    // flag. The name and email results are turned into String? by different
                    // helpers, and null means the field passed.
                    val nameValidationres = context.getStringOrNull(
                        fragment.validationViewModel.nameValidator.validate(nameField)
                    )
                    nameError.value = nameValidationres
                    val emailValidationError =
                        fragment.validationViewModel.emailValidator.validate(emailField)
                    emailError.value = StringOrNull(emailValidationError)

                    // Submit only when both errors are null. Example: an invalid name and a valid
                    // email give one onValidationError call with key firstname and no submit. A
                    // blank but non-null error blocks submission and also skips its
                    // onValidationError call.
                    if (nameError.value == null && emailError.value == null) onSubmit(nameField, emailField)
                    else {
                        if (!nameError.value.isNullOrBlank()) onValidationError("firstname", nameError.value ?: "")
                        if (!emailError.value.isNullOrBlank()) onValidationError("email", emailError.value ?: "")
                    }
                    // Lowering the flag after the callbacks means the next recomposition skips
                    // this block, so one press yields one round of submit or error reports.
                    validationPending.value = false
                }
                // Restarts whenever event changes, including on the first composition. A
                // TimeoutError or NetworkError then overwrites the name or email error until the
                // next validation replaces it.
                LaunchedEffect(event) {
                    QuickRegistrationEffect(event, nameError, emailError)
                }
            }
        }

        // Enabled only while the personal data agreement is accepted; the promotions choice has no
        // effect on it. The click just sets validationPending and leaves the checks to the block
        // above.
        LabeledButton(
            onClick = {
                validationPending.value = true
            },
            labelRes = R.string.register,
            btnType = ButtonType.Primary,
            enabled = personalDataAccepted.value,
            tag = "profile_edit"

        )
    }
}
