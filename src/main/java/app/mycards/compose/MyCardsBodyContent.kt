package app.mycards.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import ru.sylavan.app.presentation.mycards.ds.MyCardsFragmentDSKt
import ru.sylavan.app.presentation.mycards.ds.MyCardsScreenState

/**
 * Scaffold body that shows the cards list from the state, forwarding selected bits of the outer
 * changed flags.
 */
class MyCardsBodyContent(
    val state: MyCardsScreenState,
    val lazyListState: LazyListState,
    val onAddCard: () -> Unit,
    val changedFlags: Int
) : (
    Any?,
    Any?,
    Any?
) -> Unit {
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as Composer
        val i = (changedArg as Number).toInt()
        // Mask 0x51 checks the force bit and the padding slot; 16 means the paddings are
        // unchanged, so an allowed skip is taken.
        if ((i and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            MyCardsFragmentDSKt.`_access$MyCardsContent`(
                state.listItems,
                lazyListState,
                onAddCard,
                composer,
                changedFlags shr 18 and 0x70 or (changedFlags shr 12 and 896)
            )
        }
    }
}
