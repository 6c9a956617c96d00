/*
 * Plays one of two roles, picked by variant. Variant 0 handles a purchase-method choice made from
 * a bottom sheet: it sets the captured BooleanRef and has the fragment's view model track the
 * event. StoreSelectionLambda reads a BooleanRef in the same way and calls
 * onStoreSelectionAbortion when it is false. Any other variant builds a Modifier inside
 * composition from the captured function and returns it.
 */
package app.home

import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Ref
import ru.sylavan.app.data.model.request.PurchaseMethodSolutionParam
import ru.sylavan.app.presentation.main.general.home.HomeFragment

class PurchaseMethodOrComposeLambda(
    private val variant: Int,
    private val captured: Any,
    private val `fragment`: Any,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (variant) {
            0 -> {
                // Only REFRESH sets the flag to true; every other method sets it to false, so each
                // call overwrites the previous choice.
                val purchaseMethodEvent = p1 as PurchaseMethodSolutionParam
                val event = p2 as String
                val bottomSheetName = p3 as String
                (captured as Ref.BooleanRef).element = (purchaseMethodEvent == PurchaseMethodSolutionParam.REFRESH)
                (fragment as HomeFragment).viewModel.trackProducеAvailable(event, bottomSheetName)
                return Unit
            }
            else -> {
                // Remembers a derived target state, an animatable following it and a provider
                // of its animated value, which is handed to the modifier factory.
                val composer = p2 as androidx.compose.runtime.Composer
                // The group opened here is matched by composer.F just before the return. Each
                // remembered slot below follows one pattern: read a value with composer.w, and
                // only when it is the empty marker (or a change check returned true) build a new
                // one and pass it to composer.q.
                composer.M(759876635)
                val empty = androidx.compose.runtime.Composer.a_2.a
                var targetState = composer.w()
                if (targetState === empty) {
                    targetState = h2.u3_2.c(captured as Function0<*>)
                    composer.q(targetState)
                }
                val target = targetState as h2.h4_2<*>
                var animatableValue = composer.w()
                if (animatableValue === empty) {
                    val created = g1.b_2(target.value as a3.e_2, z1.b1_2.b_5, z1.b1_2.c)
                    composer.q(created)
                    animatableValue = created
                }
                val animatable = animatableValue as g1.b_2<*, *>
                // The effect is rebuilt when composer.z returns true for the animatable, as well
                // as on the first pass.
                val animatableChanged = composer.z(animatable)
                var effect = composer.w()
                if (animatableChanged || effect === empty) {
                    effect = z1.c1_2(animatable, target, null)
                    composer.q(effect)
                }
                h2.t0_2.d(effect as Function2<Any?, Any?, Any?>, composer, Unit)
                val animationState = animatable.c
                // The value provider follows the same rule: it is rebuilt when composer.L returns
                // true for the animation state, or when no provider is stored yet.
                val stateChanged = composer.L(animationState)
                var valueProvider = composer.w()
                if (stateChanged || valueProvider === empty) {
                    valueProvider = a2.f0_2(animationState, 3)
                    composer.q(valueProvider)
                }
                // In this branch the fragment slot holds a function that maps the value provider
                // to a Modifier. Any other type throws ClassCastException.
                val modifier = (fragment as Function1<Any?, Any?>)(valueProvider as Function0<*>) as Modifier
                composer.F()
                return modifier
            }
        }
    }
}
