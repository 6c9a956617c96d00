/*
 * Lays out the body of a message sheet as a horizontally centered column: an optional title, an
 * optional message and a row of up to two buttons. Each part is drawn only when its text is
 * non-null and not blank, and its spacer appears only with it. Taps reach the nullable handlers
 * through safe calls, so a button that has text but no handler does nothing when pressed.
 */
package app.norvevex

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.height
import app.counter.ButtonType
import app.counter.SimpleButton
import app.ui.compose.withTestTag
import app.theme.AppPaddings
import app.theme.LocalAppTheme

/**
 * The column gets a plain Modifier, so its size comes from its children and the caller's layout.
 */
@Composable
internal fun NorveVexContent(
    title: String?,
    message: String?,
    secondaryButtonText: String?,
    onSecondaryClick: (() -> Unit)?,
    buttonText: String?,
    onButtonClick: (() -> Unit)?,
) {
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (!title.isNullOrBlank()) {
            Text(
                text = title,
                style = LocalAppTheme.current.titleH2,
            )
            // The title gets a medium gap below it, while the message gets a large gap before the
            // button row.
            Spacer(modifier = Modifier.height(AppPaddings.medium))
        }
        if (!message.isNullOrBlank()) {
            Text(
                text = message,
                style = LocalAppTheme.current.bodyB2,
            )
            Spacer(modifier = Modifier.height(AppPaddings.large))
        }
        // Buttons share the row width equally
        Row(
            modifier = Modifier.padding(AppPaddings.small),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (!secondaryButtonText.isNullOrBlank()) {
                SimpleButton(
                    modifier = Modifier.weight(1f),
                    text = secondaryButtonText,
                    type = ButtonType.Secondary,
                    onClick = { onSecondaryClick?.invoke() },
                )
            }
            // The gap between buttons is added only when both are shown. With a single button, its
            // weight of 1f lets it fill the row alone.
            if (!buttonText.isNullOrBlank() && !secondaryButtonText.isNullOrBlank()) {
                Spacer(modifier = Modifier.width(AppPaddings.medium))
            }
            if (!buttonText.isNullOrBlank()) {
                // Only the primary button carries a test tag, message_primary_btn, for lookup in
                // UI tests.
                SimpleButton(
                    modifier = Modifier.weight(1f).withTestTag("message_primary_btn"),
                    text = buttonText,
                    type = ButtonType.Primary,
                    onClick = { onButtonClick?.invoke() },
                )
            }
        }
    }
}
