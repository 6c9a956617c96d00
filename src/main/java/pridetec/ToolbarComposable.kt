/*
 * Keeps every argument of a ScrollableToolbar call, including colour, icons, shape, flags, click
 * callback and coroutine scope, and replays that call with the Composer handed to it.
 */
package pridetec

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Lambda

internal class ToolbarComposable(private val modifier: Modifier, private val backgroundColor: Long,
    private val startIcon: p2.a_2, private val endIcon: p2.a_2,
    private val scope: CoroutineScope, private val shape: n1.g0_2,
    private val showBadge: Boolean, private val animated: Boolean, private val enabled: Boolean,
    private val onClick: () -> Unit, private val changed: Int, private val defaultMask: Int) : Lambda(2), Function2<Composer, Int, Unit> {
    override fun invoke(comp: Composer, chg: Int) {
        // changed has its lowest bit set to force recomposition, while defaultMask is passed as
        // stored.
        ScrollableToolbar(modifier, backgroundColor, startIcon, endIcon, scope, shape, showBadge, animated, enabled, onClick, comp, updateChangedFlags(changed or 1), defaultMask)
    }
}
