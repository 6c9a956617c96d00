/*
 * Draws the registration step that collects a first name and surname, prefilled from the given
 * NewUser, and checks them when Next is pressed. The button only sets validationTriggerName. The
 * next recomposition runs the fragment's validationViewModel validators on both fields. It then
 * either hands the pair to onSubmitNames, or shows each message under its field and reports it to
 * onValidationError. A MessageError passed as effectContext can later replace a field's message.
 * The layout follows the keyboard: bottom padding grows with the keyboard height, the arrangement
 * switches, and the first-name field takes focus on each resume.
 */
package app.profile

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
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.lifecycleScope
import theme.AppTheme
import kotlinx.coroutines.launch
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.NewUser
import ru.sylavan.app.presentation.auth.solmetec.step1.ProfileNameFillingFragmentDS
import ru.sylavan.app.presentation.auth.solmetec.step2.ComposeCircleIndicator
import ru.sylavan.app.presentation.profile.edit.ds.getStringOrNull
import app.ui.input.InputTextClearable
import app.ui.compose.VerticalSpacer
import app.theme.AppDimens
import app.theme.AppPaddings
import app.counter.ButtonType
import app.counter.LabeledButton
import app.deeplink.AppError

/**
 * Holds one fragment and its callbacks; Content reads validators, lifecycleScope and the view from
 * this fragment, so they always come from the instance passed here.
 */
internal class NameFillingContent(
    private val fragment: ProfileNameFillingFragmentDS,
    private val user: NewUser,
    private val onBack: () -> Unit,
    private val onNameDone: () -> Unit,
    private val onSurnameDone: () -> Unit,
    private val onSubmitNames: (String, String) -> Unit,
    private val onValidationError: (field: String, errorText: String) -> Unit,
    private val effectContext: AppError.MessageError?,
    private val onFocusLost: () -> Unit,
) {

    /**
     * The scaffold's paddings are applied first, then the keyboard padding, then scrolling, so the
     * scrollable area ends above the keyboard.
     */
    @Composable
    fun Content(paddings: PaddingValues) {
        // Extra bottom space the keyboard takes above the navigation bar
        val imeBottom = WindowInsets.ime.asPaddingValues().calculateBottomPadding()
        val navigationBarsBottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
        // Example: keyboard inset 300dp and navigation bar 48dp give 252dp of padding; with the
        // keyboard hidden the inset is 0dp, 0 - 48 is not above zero, and the padding falls back
        // to 0dp.
        val keyboardPadding = (imeBottom - navigationBarsBottom).takeIf { it > 0.dp } ?: 0.dp

        val scrollState = rememberScrollState()

        // Compose state set by Next and cleared after one validation pass; setting it schedules
        // the recomposition that runs the check.
        var validationTriggerName by remember { mutableStateOf(false) }

        // Inspection mode is the layout preview, which has no real keyboard, so the preview shows
        // the keyboard-open arrangement.
        val isKeyboardVisible = if (LocalInspectionMode.current) {
            true
        } else {
            // Any nonzero keyboard inset, in pixels, counts as visible.
            WindowInsets.ime.getBottom(LocalDensity.current) > 0
        }

        val focusRequester = remember { FocusRequester() }

        // Runs on each resume: focuses the first-name field, whose modifier carries this
        // requester. On pause or when leaving composition it clears focus from the fragment's
        // whole view; the view may be null, and then nothing is cleared.
        LifecycleResumeEffect(Unit) {
            focusRequester.requestFocus()
            onPauseOrDispose { fragment.view?.clearFocus() }
        }

        val waitMore = AppDimens.spacing

        // With the keyboard hidden, SpaceBetween pushes the Next button to the bottom; with it
        // shown, Top packs the button right under the fields.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.background)
                .padding(paddings)
                .padding(bottom = keyboardPadding)
                .verticalScroll(scrollState),
            verticalArrangement = if (isKeyboardVisible) Arrangement.Top else Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Takes the height the Next button leaves over, so the fields sit above it.
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                VerticalSpacer(waitMore)

                Row(verticalAlignment = Alignment.Bottom) {
                    Box(
                        modifier = Modifier
                            .padding(start = waitMore)
                            .background(AppTheme.colors.backgroundSecondary, CircleShape)
                            .size(AppDimens.avatarSize)
                            .padding(horizontal = waitMore),
                        contentAlignment = Alignment.CenterEnd,
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_user_ds),
                            contentDescription = null,
                            modifier = Modifier.background(AppTheme.colors.backgroundSecondary, CircleShape),
                        )
                    }

                    // Position 1 is the step highlighted for this screen.
                    ComposeCircleIndicator(
                        modifier = Modifier.padding(start = AppPaddings.screenHorizontal),
                        highlightedPosition = 1,
                    )
                }

                VerticalSpacer(AppDimens.spacingAfterAvatar)

                Text(
                    text = stringResource(id = R.string.your_name_and_surname),
                    modifier = Modifier.padding(horizontal = waitMore),
                    style = AppTheme.typography.title,
                )

                VerticalSpacer(AppDimens.spacingAfterTitle)

                // Keyed on user.firstName, so typed text survives recompositions, but a different
                // firstName from the caller replaces whatever was typed.
                var name by remember(user.firstName) { mutableStateOf(user.firstName) }
                // Not keyed, so an error stays shown while the user types, until the next
                // validation pass or an effectContext message replaces it.
                var nameError by remember { mutableStateOf<String?>(null) }

                // Keyboard Done calls onFocusLost, then scrolls to the bottom so Next comes into
                // view. The scroll is launched in the fragment's lifecycleScope because the
                // callback is not a composable scope. Clearing empties the text before calling
                // onBack.
                InputTextClearable(
                    modifier = Modifier
                        .focusRequester(focusRequester)
                        .padding(start = AppPaddings.screenHorizontal, end = AppPaddings.screenHorizontal),
                    value = name,
                    placeholder = stringResource(id = R.string.name),
                    errorMessage = nameError,
                    isError = !nameError.isNullOrBlank(),
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Words,
                        keyboardType = KeyboardType.Text,
                    ),
                    keyboardActions = KeyboardActions(onDone = {
                        onFocusLost()
                        fragment.lifecycleScope.launch { scrollState.animateScrollTo(scrollState.maxValue) }
                    }),
                    testTagPrefix = "Name",
                    onValueChange = { name = it },
                    onClearClick = {
                        name = ""
                        onBack()
                    },
                )

                VerticalSpacer(waitMore)

                // Same keying as the first name, on user.lastName.
                var surname by remember(user.lastName) { mutableStateOf(user.lastName) }
                var surnameError by remember { mutableStateOf<String?>(null) }

                // Done here calls onNameDone, and clearing empties the text before calling
                // onSurnameDone.
                InputTextClearable(
                    modifier = Modifier.padding(start = AppPaddings.screenHorizontal, end = AppPaddings.screenHorizontal),
                    value = surname,
                    placeholder = stringResource(id = R.string.surname),
                    errorMessage = surnameError,
                    isError = !surnameError.isNullOrBlank(),
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Words,
                        keyboardType = KeyboardType.Text,
                    ),
                    keyboardActions = KeyboardActions(onDone = { onNameDone() }),
                    testTagPrefix = "Surname",
                    onValueChange = { surname = it },
                    onClearClick = {
                        surname = ""
                        onSurnameDone()
                    },
                )

                VerticalSpacer(waitMore)

                Text(
                    text = stringResource(id = R.string.profile_name_description),
                    modifier = Modifier.padding(horizontal = waitMore),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.body,
                )

                // Needed because getStringOrNull turns validator results into text through a
                // Context.
                val context = LocalContext.current

                // Validation runs in the composition body, not in the click handler, so it sees
                // the latest name and surname state. Both fields are checked before deciding, so
                // both errors appear in the same pass.
                if (validationTriggerName) {
                    nameError = context.getStringOrNull(
                        fragment.validationViewModel.nameValidator.validate(name),
                    )
                    surnameError = context.getStringOrNull(
                        fragment.validationViewModel.surnameValidator.validate(surname),
                    )
                    // Null on both means valid. Example: name "Ann" passes while the surname
                    // validator rejects the surname, so nameError is null and surnameError holds
                    // text. onSubmitNames is skipped and only "lastname" is reported.
                    if (nameError == null && surnameError == null) {
                        onSubmitNames(name, surname)
                    } else {
                        // A blank but non-null message still blocks the submit above, yet it is
                        // not reported here.
                        if (!nameError.isNullOrBlank()) {
                            // The field keys sent are "firstname" and "lastname"; the blank check
                            // already rules out null, so the empty fallback never applies.
                            onValidationError("firstname", nameError ?: "")
                        }
                        if (!surnameError.isNullOrBlank()) {
                            onValidationError("lastname", surnameError ?: "")
                        }
                    }
                    // Cleared in the same pass, so validation and any onSubmitNames call happen
                    // once per press; left true, every later recomposition would validate and
                    // submit again.
                    validationTriggerName = false
                }

                // Keyed on effectContext, so each new MessageError instance copies its message
                // into the field it concerns (TimeoutError first name, AuthError last name, as
                // ProfileErrorMapper tags them) and overrides the validator result there. The
                // same instance does not apply it again.
                LaunchedEffect(effectContext) {
                    when (effectContext) {
                        is AppError.MessageError.TimeoutError -> nameError = effectContext.message
                        is AppError.MessageError.AuthError -> surnameError = effectContext.message
                        else -> Unit
                    }
                }
            }

            // Always enabled; pressing only raises the flag, and the validation block above does
            // the rest on the next recomposition.
            LabeledButton(
                modifier = Modifier
                    .padding(horizontal = AppPaddings.screenHorizontal, vertical = AppPaddings.screenHorizontal),
                labelRes = R.string.next,
                btnType = ButtonType.Primary,
                enabled = true,
            ) {
                validationTriggerName = true
            }
        }
    }
}
