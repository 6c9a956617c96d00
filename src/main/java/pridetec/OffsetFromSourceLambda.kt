/*
 * Supplies a purely vertical offset read from the connection's toolbarOffset; x is always 0.
 */
package pridetec

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

private class OffsetFromSourceLambda(
    private val offsetSource: ToolbarScrollConnection
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        return IntOffset(0, offsetSource.toolbarOffset.intValue)
    }
}
