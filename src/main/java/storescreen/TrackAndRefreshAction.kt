/*
 * A zero-argument action with two modes chosen by kind. Kind 0 returns the value read from a
 * MutableIntState through the access function and serves as StoreScreenContent's scroll getter.
 * Any other kind compares the state's n with a count taken from its root and acts only when they
 * differ.
 */
package storescreen

import androidx.compose.runtime.MutableIntState
import kotlin.jvm.internal.Lambda
import ru.sylavan.app.presentation.stores.store.ds.`_access$StoreScreen_OXq4TMU$lambda$5`

class TrackAndRefreshAction(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        if (kind == 0) {
            return `_access$StoreScreen_OXq4TMU$lambda$5`(target as MutableIntState)
        }
        val state = (target as r3.w1_2).a()
        val root = state.a
        val childCount = (root.t() as j2.b_2.a_2).a.c
        if (state.n != childCount) {
            for (entry in state.f.entries) entry.value.d = true
            if (!root.z.d) {
                t3.c0_2.X(root, false, 7)
            }
        }
        return Unit
    }
}
