package app.mycards.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.ImmutableList
import ru.sylavan.app.presentation.mycards.ds.MyCardsContent
import ru.sylavan.app.presentation.mycards.ds.MyCardsListItem

/**
 * The cards list with the same items, scroll state and add-card callback, so the scroll position
 * is kept.
 */
internal class MyCardsListLambda(
    val listItems: ImmutableList<MyCardsListItem>,
    val lazyListState: LazyListState,
    val onAddCard: () -> Unit
) {
    @Composable
    operator fun invoke() {
        MyCardsContent(listItems, lazyListState, onAddCard)
    }
}
