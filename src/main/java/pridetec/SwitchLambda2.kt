/*
 * A single function whose behavior depends on kind. Kind 0 reads the receiver's anchored drag
 * offset as a horizontal IntOffset and ignores the argument. Any other kind converts the argument
 * with the receiver used as a Converter.
 */
package pridetec

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import conversion.Converter
import kotlin.math.roundToInt
import pridetec.CartRevealItemInfo as Item

@OptIn(ExperimentalFoundationApi::class)
class SwitchLambda2(private val receiver: Any, private val kind: Int) :
    Function1<Any?, Any?> {
    operator override fun invoke(argument: Any?): Any? {
        when (kind) {
            // requireOffset throws if the state has no offset yet. An offset of -120.4 rounds to
            // -120, which gives IntOffset(-120, 0).
            0 -> return OffsetProvider((receiver as AnchoredDraggableState<*>).requireOffset().roundToInt())()
            else -> {
                return (receiver as Converter).convert(argument as Item)
            }
        }
    }
}
