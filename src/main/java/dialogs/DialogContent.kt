/*
 * Draws a confirm dialog's body as one column on a card-shaped primaryLvl1 background: centred
 * title and message when given, then full-width buttons. Both click handlers are passed straight
 * to the buttons, so the caller decides what each one does and whether the dialog closes.
 */
package dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.counter.ButtonType
import app.counter.SimpleButton
import app.theme.AppPaddings
import theme.AppTheme

/**
 * Body of unnamed.ConfirmDialogFragment: title and message when given,
 * the primary button and, when its text is given, the secondary one. Cancelling by back or outside
 * tap is the dialog window's own setting, so cancelable is not read here.
 */
@Composable
fun DialogContent(
    title: String?,
    message: String?,
    primaryText: String,
    secondaryText: String?,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    cancelable: Boolean,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.primaryLvl1, AppTheme.shapes.cards)
            .padding(AppPaddings.standard),
    ) {
        // isNullOrBlank skips a null, empty or whitespace-only title, so no empty line takes
        // space; it also smart-casts title to String inside.
        if (!title.isNullOrBlank()) {
            Text(
                text = title,
                style = AppTheme.typography.titleH2,
                color = AppTheme.colors.primaryBlack,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth(),
            )
        }
        if (!message.isNullOrBlank()) {
            // The gap belongs to the message, so a dialog without a message has no titleGap, and a
            // message without a title still starts with it.
            Spacer(Modifier.height(AppPaddings.titleGap))
            Text(
                text = message,
                style = AppTheme.typography.bodyB2,
                color = AppTheme.colors.regularGrey,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth(),
            )
        }
        // This gap always separates the text from the primary button, even when both title and
        // message are missing.
        Spacer(Modifier.height(AppPaddings.standard))
        SimpleButton(
            modifier = Modifier.fillMaxWidth(),
            text = primaryText,
            type = ButtonType.Primary,
            onClick = onPrimaryClick,
        )
        // A blank secondaryText hides the button even though onSecondaryClick is given; nothing
        // spaces it from the primary button.
        if (!secondaryText.isNullOrBlank()) {
            SimpleButton(
                modifier = Modifier.fillMaxWidth(),
                text = secondaryText,
                type = ButtonType.Secondary,
                onClick = onSecondaryClick,
            )
        }
    }
}
