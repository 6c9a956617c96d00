/*
 * Replays a NotificationIcon call with the stored modifier, active flag and default mask; the Int
 * argument it receives goes unused.
 */
package pridetec

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

internal class DraggableComposable(private val defaultMask: Int, private val changed: Int, private val modifier: Modifier, private val active: Boolean) : Lambda(2), Function2<Composer, Int, Unit> {
    override fun invoke(comp: Composer, cd: Int) {
        // Only changed gets the force bit; defaultMask is passed through as stored.
        NotificationIcon(modifier, active, comp, defaultMask, updateChangedFlags(changed or 1))
    }
}
