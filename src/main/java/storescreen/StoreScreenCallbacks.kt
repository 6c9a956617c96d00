/*
 * A one-argument callback whose behaviour is chosen by kind, with target cast to the type that
 * branch needs. Kind 0 passes a number as an index with an integer state, kind 1 opens a link from
 * the home fragment, kind 2 may store the argument in a reference, and other kinds update target
 * from the argument's a() result.
 */
package storescreen

import androidx.compose.runtime.MutableIntState
import app.home.EmptyLambda
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import ru.sylavan.app.extension.android.app.openUrl
import ru.sylavan.app.extension.openSocialItem
import ru.sylavan.app.presentation.isSocialNetwork
import ru.sylavan.app.presentation.main.general.home.HomeFragment
import ru.sylavan.app.presentation.stores.store.ds.`_access$StoreScreen_OXq4TMU$lambda$6`

class StoreScreenCallbacks(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Lambda<Any>(1), (Any) -> Any {
    override fun invoke(arg: Any): Any {
        when (kind) {
            0 -> {
                // Any Number is accepted and truncated by toInt, so 2.7 becomes index 2.
                val index = (arg as Number).toInt()
                `_access$StoreScreen_OXq4TMU$lambda$6`(target as MutableIntState, index)
            }
            1 -> {
                val value = arg as String
                val fragment = target as HomeFragment
                // Social-network strings go through openSocialItem with a no-op callback. Anything
                // else opens as a URL, which does nothing if the fragment has no activity.
                if (value.isSocialNetwork()) {
                    value.openSocialItem(fragment.requireActivity(), EmptyLambda.INSTANCE)
                } else {
                    fragment.activity?.openUrl(value)
                }
            }
            2 -> {
                val node = arg as n3.p_2
                if (node.p && node.q) {
                    @Suppress("UNCHECKED_CAST")
                    (target as Ref.ObjectRef<Any?>).element = node
                }
                // Kind 2 always returns true, whether or not the node was stored.
                return true
            }
            else -> {
                val state = arg as z2.y_2
                val observer = target as z1.e1_2
                // i() is called only when a() is false and d() is true, but i.value is written in
                // every case.
                if (!state.a() && observer.d()) {
                    observer.i()
                }
                observer.i.value = state.a()
            }
        }
        return Unit
    }
}
