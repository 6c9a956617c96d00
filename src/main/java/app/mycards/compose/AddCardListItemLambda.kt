package app.mycards.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ru.sylavan.app.presentation.mycards.ds.MyCardsFragmentDSKt

/**
 * Restart lambda for the add-card list item; it forces recomposition with the captured arguments.
 */
class AddCardListItemLambda(
    val changedFlags: Int,
    val onAddCard: () -> Unit,
    val enabled: Boolean,
    val selected: Boolean
) : (
    Any?,
    Any?
) -> Unit {
    override fun invoke(composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as Composer
        val i = updateChangedFlags(changedFlags or 1)
        MyCardsFragmentDSKt.`_access$AddCardListItem`(
            enabled,
            selected,
            onAddCard,
            composer,
            i
        )
    }
}
