package app.mycards.compose

import androidx.compose.runtime.Composable
import ru.sylavan.app.domain.model.Card
import ru.sylavan.app.presentation.mycards.ds.MyCardListItem

/**
 * One card row with the captured card and default mark.
 */
internal class MyCardListItemLambda(
    val card: Card,
    val isDefault: Boolean
) {
    @Composable
    operator fun invoke() {
        MyCardListItem(card, isDefault)
    }
}
