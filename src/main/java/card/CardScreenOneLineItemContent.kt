package card

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.sylavan.app.presentation.card.ds.CardScreenOneLineItem

/**
 * Forwards all four values by name to CardScreenOneLineItem. The callback runs when that item
 * invokes it.
 */
class CardScreenOneLineItemContent(
    private val modifier: Modifier,
    private val iconRes: Int,
    private val titleRes: Int,
    private val callback: () -> Unit

)  {
    @Composable
    operator fun invoke()  {
        CardScreenOneLineItem(
            modifier = modifier,
            title = titleRes,
            icon = iconRes,
            onClick = callback
        )
    }
}
