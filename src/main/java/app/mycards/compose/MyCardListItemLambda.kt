package app.mycards.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ru.sylavan.app.domain.model.Card
import ru.sylavan.app.presentation.mycards.ds.MyCardsFragmentDSKt

/**
 * Restart lambda for one card row; it forces recomposition with the captured card and default
 * mark.
 */
class MyCardListItemLambda(
    val card: Card,
    val isDefault: Boolean,
    val changedFlags: Int
) : (
    Any?,
    Any?
) -> Unit {
    override fun invoke(composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as Composer
        val i = updateChangedFlags(changedFlags or 1)
        MyCardsFragmentDSKt.`_access$MyCardListItem`(
            card,
            isDefault,
            composer,
            i
        )
    }
}
