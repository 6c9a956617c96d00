/*
 * Function1 class serving two callbacks, chosen by kind. Kind 0 opens the unavailable-products
 * screen for a SingleItemConditionsInformer. Any other kind ignores its argument, calls a stored
 * Function0 and builds a new a3.e_2 from its result.
 */
package app.home

import ru.sylavan.app.presentation.main.general.home.HomeFragment
import ru.sylavan.app.presentation.model.cart.SingleItemConditionsInformer

/**
 * Handles one of several callbacks on [target], chosen by [kind].
 */
class UnavailableProductsLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : kotlin.jvm.internal.Lambda<kotlin.Any?>(1), kotlin.jvm.functions.Function1<kotlin.Any?, kotlin.Any?> {
    public override fun invoke(arg: kotlin.Any?): kotlin.Any? {
        return when (kind) {
            0 -> {
                (target as HomeFragment).navigateToUnavailableProducts(arg as SingleItemConditionsInformer)
                kotlin.Unit
            }
            else -> {
                // The result of the Function0 is cast to a3.e_2, its a field is read, and that
                // value is wrapped in a fresh a3.e_2 that is returned.
                val packed = ((target as kotlin.jvm.functions.Function0<*>).invoke() as a3.e_2).a
                a3.e_2(packed)
            }
        }
    }

}
