package app.mycards.compose

import androidx.compose.runtime.Composable
import ru.sylavan.app.presentation.mycards.ds.AddCardListItem

/**
 * The add-card list item with the captured arguments.
 */
internal class AddCardListItemLambda(
    val onAddCard: () -> Unit,
    val enabled: Boolean,
    val selected: Boolean
) {
    @Composable
    operator fun invoke() {
        AddCardListItem(enabled, selected, onAddCard)
    }
}
