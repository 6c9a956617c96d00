/*
 * Stacks a chat help card above a call help card in a padded column, and each card forwards its
 * click to the matching callback from the caller.
 */
package app.ui.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.AppPaddings
import app.ui.compose.withTestTag
import ru.sylavan.app.R
import ru.sylavan.app.presentation.main.more.sections.HelpRectangleCard

/**
 * Renders the two help cards: chat and call.
 */
@Composable
internal fun HelpButtonsContent(
    onChatClick: () -> Unit,
    onCallClick: () -> Unit
) {
    Column(Modifier.padding(AppPaddings.container)) {
        // Weights share the height left after the spacer in a 0.6 to 1 ratio, so the chat card
        // gets 0.6/1.6 = 37.5% and the call card 62.5%.
        HelpRectangleCard(
            modifier = Modifier.weight(0.6f).withTestTag("more_block_help_chat"),
            icon = R.drawable.ic_chat,
            text = stringResource(R.string.more_help_action_chat),
            onClickItem = { onChatClick() }
        )
        // The spacer has no weight, so its fixed gap is measured first.
        Spacer(modifier = Modifier.height(AppPaddings.itemSpacing))
        HelpRectangleCard(
            modifier = Modifier.weight(1f).withTestTag("more_block_help_send_message"),
            icon = R.drawable.ic_call_new,
            text = stringResource(R.string.more_help_action_call_contact),
            onClickItem = { onCallClick() }
        )
    }
}
