package app.mycards.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import ru.sylavan.app.presentation.mycards.ds.MyCardsContent
import ru.sylavan.app.presentation.mycards.ds.MyCardsScreenState

/**
 * Scaffold body that shows the cards list from the state; the paddings are not used.
 */
internal class MyCardsBodyContent(
    val state: MyCardsScreenState,
    val lazyListState: LazyListState,
    val onAddCard: () -> Unit
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        MyCardsContent(state.listItems, lazyListState, onAddCard)
    }
}
