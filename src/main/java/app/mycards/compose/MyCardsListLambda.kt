package app.mycards.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlinx.collections.immutable.ImmutableList
import ru.sylavan.app.presentation.mycards.ds.MyCardsFragmentDSKt
import ru.sylavan.app.presentation.mycards.ds.MyCardsListItem

/**
 * Restart lambda for the cards list; it re-enters with the same items, scroll state and add-card
 * callback, so the scroll position is kept.
 */
class MyCardsListLambda(
    val listItems: ImmutableList<MyCardsListItem>,
    val lazyListState: LazyListState,
    val onAddCard: () -> Unit,
    val changedFlags: Int
) : (
    Any?,
    Any?
) -> Unit {
    override fun invoke(composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as Composer
        val i = updateChangedFlags(changedFlags or 1)
        MyCardsFragmentDSKt.`_access$MyCardsContent`(
            listItems,
            lazyListState,
            onAddCard,
            composer,
            i
        )
    }
}
