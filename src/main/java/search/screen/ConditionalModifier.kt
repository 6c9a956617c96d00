/*
 * Exposes one shared three-argument function object that passes the given modifier to r2_2.c and
 * returns that result, ignoring composer and changed.
 */
package search.screen

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import m1.r2_2

class ConditionalModifier(arity: Int) : Lambda<Modifier>(arity), Function3<Modifier, Composer?, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer?, changed: Int): Modifier =
        r2_2.c(modifier)
    companion object {
        @JvmField
        val instance = ConditionalModifier(3)
    }
}
