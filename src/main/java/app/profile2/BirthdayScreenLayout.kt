/*
 * Renders the birthday-and-gender step: a header with a calendar icon and step indicator, a masked
 * numeric birthday field, a gender row and a Next button. The birthday text lives in local state,
 * seeded from user.birthdate with the dots removed. Pressing Next only raises a flag. The next
 * recomposition validates the prepared date through the fragment's validator, reports the outcome
 * through onSuccessInout or onErrorMessage, and lowers the flag. Errors that arrive through
 * errorState are copied into the field's error text, and the bottom padding grows with the
 * keyboard.
 */
package app.profile2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.ui.unit.dp
import app.theme.AppDimens
import app.theme.AppPaddings
import theme.AppTheme
import app.counter.ButtonType
import app.counter.LabeledButton
import app.ui.compose.VerticalSpacer
import app.ui.input.InputTextClearable
import mask.MaskTemplate
import mask.MaskedTransformation
import app.deeplink.AppError
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.NewUser
import ru.sylavan.app.extension.java.util.StringOrNull
import ru.sylavan.app.presentation.auth.solmetec.step2.ComposeCircleIndicator
import ru.sylavan.app.presentation.auth.solmetec.step3.ProfileBirthdayFillingFragmentDS
import ru.sylavan.app.presentation.auth.solmetec.step3.SelectGenderRow
import ru.sylavan.app.presentation.auth.solmetec.step3.prepareBirthdate

@Composable
fun BirthdayScreenLayout(
    isValidate: Boolean,
    user: NewUser,
    onBirthdayChanged: (String) -> Unit,
    onGenderChanged: (String, String) -> Unit,
    fragment: ProfileBirthdayFillingFragmentDS,
    onErrorMessage: (String) -> Unit,
    onSuccessInout: (String) -> Unit,
    errorState: AppError.MessageError? = null,
    onClick: () -> Unit,
    padding: PaddingValues
) {

    // Part of the keyboard that rises above the navigation bar
    val navigationBarsBottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    // With the keyboard shown, for example at 300dp over a 48dp navigation bar, this is 252dp;
    // with it hidden the IME inset is 0, giving -48dp.
    val keyboardOverlap = WindowInsets.ime.asPaddingValues().calculateBottomPadding() - navigationBarsBottom
    // Negative overlap, such as -48dp with the keyboard hidden, becomes 0dp, so the column only
    // gains padding while the keyboard covers content.
    val bottomPadding = keyboardOverlap.takeIf { it > 0.dp } ?: 0.dp

    // Remembered so the same requester stays attached to the input field across recompositions,
    // which lets the delayed request below reach it.
    val focusRequester = remember { FocusRequester() }

    // Keyed on Unit, so it runs once when the screen enters composition and focuses the birthday
    // field after a short delay.
    LaunchedEffect( Unit ) {
        DelayedFocusClear(
            focusRequester = focusRequester
        )
    }

    // For example, "01.02.1990" becomes "01021990"; the mask transformation only changes how the
    // text is displayed, so the field holds just the raw characters.
    val initialText = remember(user.birthdate) {
        user.birthdate.replace(".","")
    }
    // Keyed on user.birthdate, so local edits are dropped and reseeded whenever the model's
    // birthdate changes, but otherwise survive recomposition.
    var birthday by remember(user.birthdate) { mutableStateOf( initialText ) }
    // Kept as a MutableState object, not only delegated, because ErrorMessageUpdateEffect writes
    // into it directly; isError reads and writes the same state.
    val errorTextState = remember { mutableStateOf<String?>(null) }
    var isError: String? by errorTextState
    // One-shot request flag: the Next button sets it and the validation block below consumes it.
    var textError by remember { mutableStateOf(false) }
    val paddingSmall = AppDimens.screenHorizontalPadding
    val paddingMedium = AppDimens.sectionSpacing
    val contentPadding = AppPaddings.contentPadding
    val mask = remember {
        MaskedTransformation(MaskTemplate.DefaultTemplate.DEFAULT)
    }
    val scrollState = rememberScrollState()


    // verticalArrangement switches between Top and SpaceBetween on isValidate; the scaffold
    // padding is applied first, then the keyboard padding, then scrolling.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background, RectangleShape)
            .padding(padding)
            .padding(bottom = bottomPadding)
            .verticalScroll(scrollState),
        verticalArrangement = if (isValidate) Arrangement.Top else Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // weight(1f) gives this inner column the remaining height, so the Next button sits below
        // the form content.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            VerticalSpacer(height = paddingSmall)

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .padding(start = paddingSmall)
                        .background(AppTheme.colors.surface, CircleShape)
                        .size(AppDimens.iconBoxSize)
                        .padding(horizontal = paddingSmall),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_calendar_flat_ds),
                        contentDescription = null,
                        modifier = Modifier.background(AppTheme.colors.surface, CircleShape)
                    )
                }

                ComposeCircleIndicator(
                    modifier = Modifier.padding(start = contentPadding),
                    highlightedPosition = 3
                )
            }

            VerticalSpacer(height = paddingMedium )

            Text(
                text = stringResource(R.string.enter_birthday_and_gender),
                modifier = Modifier.padding(horizontal = paddingSmall),
                style = AppTheme.typography.title
            )

            VerticalSpacer(height = AppDimens.titleBottomSpacing )

            // The error text shows whenever isError is non-blank. The Done key sends the raw,
            // unprepared text to onBirthdayChanged, and clearing empties only the local text, not
            // the model.
            InputTextClearable(
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .padding(horizontal = paddingSmall),
                value = birthday,
                placeholder = stringResource(R.string.birthday_hint),
                errorMessage = isError,
                isError = !isError.isNullOrBlank(),
                visualTransformation = mask,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                onValueChange = { value ->
                    birthday = value
                },
                onFocusChange = ValidationResultHandler(onClick, fragment, scrollState),
                keyboardActions = KeyboardActions(onDone = {
                    onBirthdayChanged( birthday )
                }),
                onClearClick = { birthday = "" }
            )

            VerticalSpacer(height = paddingMedium )

            SelectGenderRow(
                gender = user.sex,
                onGenderClicked = onGenderChanged
            )

            VerticalSpacer(height = paddingMedium)

            Text(
                text = stringResource(R.string.profile_birthday_description),
                modifier = Modifier.padding(horizontal = paddingSmall),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.caption
            )

            // Recomputed from the current text on every recomposition, so validation always sees
            // the latest input.
            val birthdate = birthday.prepareBirthdate()

            // Validation runs during composition rather than in the button's click handler; the
            // click's write to textError is what triggers this recomposition.
            if( textError ){
                // A null result from StringOrNull counts as a valid date; any other value becomes
                // the error text shown under the field.
                isError = StringOrNull(fragment.validationViewModel.birthDateValidatorRegistration.validate(birthdate))

                if (isError == null) {
                    onSuccessInout(birthdate)
                } else {
                    // A delegated var cannot be smart-cast, so the elvis is needed to pass a
                    // non-null String.
                    onErrorMessage(isError ?: "")
                }

                // Lowering the flag makes validation run once per press; this write causes one
                // more recomposition, which skips the block.
                textError = false
            }

            // Keyed on errorState, so each new error object reruns the effect, while a null state
            // leaves the field error unchanged.
            LaunchedEffect( errorState ){
                ErrorMessageUpdateEffect(
                    state = errorState,
                    onErrorMessage = onErrorMessage,
                    error = errorTextState
                )
            }
        }

        // The button is always enabled and only sets the flag, which defers validation to the
        // block above.
        LabeledButton(
            modifier = Modifier
                .padding(horizontal = contentPadding)
                .padding(bottom = contentPadding),
            labelRes = R.string.next,
            btnType = ButtonType.Primary,
            enabled = true,
            onClick = {
                textError = true
            }
        )
    }

}
