/*
 * Puts three unrelated one-argument behaviours in one class, chosen by mode. Both payload and
 * argument are cast to types that depend on that mode, so a mismatched pair fails with
 * ClassCastException at the cast.
 */
package pridetec

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.name.Name

internal class MultiLambda(private val payload: Any?, private val mode: Int) : Lambda(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        when (mode) {
            // Reads d from the animatable twice and passes each result to e and then k on the
            // layer scope.
            0 -> {
                val sc = p1 as GraphicsLayerScope
                val animatable = payload as Animatable<Float, AnimationVector1D>
                sc.e(animatable.d())
                sc.k(animatable.d())
                return Unit
            }
            // Calls b on the argument with the payload Name and WHEN_GET_SUPER_MEMBERS, and
            // returns that result.
            1 -> {
                val sc = p1 as fj.i_2
                return sc.b(payload as Name, NoLookupLocation.WHEN_GET_SUPER_MEMBERS)
            }
            else -> {
                // Every mode other than 0 and 1 writes the argument into the MutableState, so
                // readers of that state see the new value.
                val value = p1 as z1.x_2
                (payload as MutableState<z1.x_2>).value = value
                return Unit
            }
        }
    }
}
