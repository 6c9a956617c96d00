/*
 * Produces an IntOffset that moves only horizontally by a fixed pixel amount; y is always zero.
 */
package pridetec

import androidx.compose.ui.unit.IntOffset

class OffsetProvider(val offset: Int) : Function0<IntOffset> {
    override operator fun invoke(): IntOffset {
        return IntOffset(offset, 0)
    }
}
