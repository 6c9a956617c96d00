/*
 * Shows one step of a profile sign-up flow, where the user enters an email address under a mail
 * icon, a step indicator, a title and a hint, with a Next button at the bottom. The typed text
 * lives in local state that starts from `user.email`. Pressing Next only raises a flag. The next
 * recomposition then runs the email validator, stores the message it returns and reports the
 * outcome through `onEmailValid` or `onEmailError`. An external `errorState` can also set the
 * field's error message, which is passed on to `onEmailError` as well.
 */
package oq

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.unit.dp
import app.counter.ButtonType
import app.counter.LabeledButton
import app.theme.AppDimens
import app.theme.AppPaddings
import app.deeplink.AppError
import app.ui.input.InputTextClearable
import ru.sylavan.app.R
import theme.AppTheme
import ru.sylavan.app.domain.model.NewUser
import ru.sylavan.app.extension.java.util.StringOrNull
import ru.sylavan.app.presentation.auth.solmetec.step2.ComposeCircleIndicator
import ru.sylavan.app.presentation.auth.solmetec.step2.ProfileEmailFillingFragmentDS
import app.ui.compose.VerticalSpacer

/**
 * `padding` comes from the enclosing layout and is applied before the keyboard inset. `errorState`
 * carries an error produced outside this screen.
 */
@Composable
fun ProfileEmailFillingContent(
    padding: PaddingValues,
    ds: ProfileEmailFillingFragmentDS,
    user: NewUser,
    onHideKeyboard: () -> Unit,
    onClearEmail: () -> Unit,
    onEmailValid: (String) -> Unit,
    onEmailError: (String) -> Unit,
    errorState: AppError.MessageError?,
) {
    // keeps the content above the keyboard without counting the navigation bar twice
    val bottomInset = (WindowInsets.ime.asPaddingValues().calculateBottomPadding() -
        WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding())
        .takeIf { it > 0.dp } ?: 0.dp

    // The same remembered requester is attached to the input below. The `Unit`-keyed effect runs
    // once when the screen enters composition, so the email field gets focus on entry and not
    // again on recompositions.
    val emailFocusRequester = remember { FocusRequester() }
    LaunchedEffect(Unit) {
        emailFocusRequester.requestFocus()
    }
    val scrollState = rememberScrollState()
    // Set by the Next button and cleared at the end of the validation block, so validation runs
    // once per press.
    var shouldShowError by remember { mutableStateOf(false) }

    // For example, with a 300dp keyboard and a 48dp navigation bar, `bottomInset` is 252dp. With
    // the keyboard hidden, the difference is -48dp, which fails `takeIf` and becomes 0dp. The Next
    // button is inside this scrolling Box, aligned to its bottom centre.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background, RectangleShape)
            .padding(padding)
            .padding(bottom = bottomInset)
            .verticalScroll(scrollState)
    ) {
        Column {
            VerticalSpacer(AppPaddings.horizontal)

            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(
                    modifier = Modifier
                        .padding(start = AppPaddings.horizontal)
                        .background(AppTheme.colors.backgroundSecondary, CircleShape)
                        .size(AppDimens.avatarSize)
                        .padding(horizontal = AppPaddings.horizontal),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_mail_flat_ds),
                        contentDescription = null,
                        modifier = Modifier.background(AppTheme.colors.backgroundSecondary, CircleShape)
                    )
                }
                // Passes the fixed position 2 to the indicator for this step.
                ComposeCircleIndicator(
                    modifier = Modifier.padding(start = AppPaddings.contentPadding),
                    highlightedPosition = 2
                )
            }

            VerticalSpacer(AppDimens.spacingAfterAvatar)

            Text(
                text = stringResource(R.string.enter_email),
                modifier = Modifier.padding(horizontal = AppPaddings.horizontal),
                style = AppTheme.typography.title
            )

            VerticalSpacer(AppDimens.fieldGap)

            // Keyed on `user.email`: a new value from the caller replaces what was typed, while
            // ordinary recompositions keep the edits.
            var email by remember(user.email) { mutableStateOf(user.email) }
            // Holds the message from either the local validator or `errorState`, whichever wrote
            // last. The field shows an error only when this is neither null nor blank.
            var errorEmail by remember { mutableStateOf<String?>(null) }

            // Typing only updates local state. Validation waits for Next. Losing focus or pressing
            // Done calls `onHideKeyboard`, and clearing empties the text before notifying the
            // caller.
            InputTextClearable(
                modifier = Modifier
                    .focusRequester(emailFocusRequester)
                    .padding(horizontal = AppPaddings.horizontal),
                value = email,
                placeholder = stringResource(R.string.email),
                errorMessage = errorEmail,
                isError = !errorEmail.isNullOrBlank(),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    hintLocales = LocaleList(Locale("en"))
                ),
                keyboardActions = KeyboardActions(onDone = { onHideKeyboard() }),
                onValueChange = { email = it },
                onFocusChange = { focused -> if (!focused) onHideKeyboard() },
                onClearClick = {
                    email = ""
                    onClearEmail()
                }
            )

            VerticalSpacer(AppDimens.fieldGap)

            Text(
                text = stringResource(R.string.profile_email_description),
                modifier = Modifier.padding(horizontal = AppPaddings.horizontal),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body
            )

            // validates the email once Next has been pressed
            if (shouldShowError) {
                // The validator result goes through `StringOrNull`, and a null outcome counts as a
                // valid address.
                errorEmail = StringOrNull(ds.validationViewModel.emailValidator.validate(email))

                if (errorEmail == null) {
                    onEmailValid(email)
                } else onEmailError(errorEmail ?: "")

                // Without this reset, every later recomposition would validate again and fire the
                // callbacks again.
                shouldShowError = false
            }

            // Runs on first composition and whenever `errorState` changes. A null state clears the
            // shown error without calling `onEmailError`.
            LaunchedEffect(errorState) {
                errorEmail = errorState?.message
                errorEmail?.let(onEmailError)
            }
        }

        // The button is always enabled. Its click only sets the flag, so the outcome is reported
        // on the following recomposition.
        LabeledButton(
            modifier = Modifier
                .padding(horizontal = AppPaddings.contentPadding)
                .padding(bottom = AppPaddings.contentPadding)
                .align(Alignment.BottomCenter),
            labelRes = R.string.next,
            btnType = ButtonType.Primary,
            enabled = true,
            onClick = { shouldShowError = true }
        )
    }
}
