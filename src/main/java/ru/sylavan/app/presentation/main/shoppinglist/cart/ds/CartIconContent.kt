/*
 * Composable content that resolves the stored drawable resource id, reads a colors object through
 * the composer and renders the resource with that object's color; OrderMinPriceInfoContent creates
 * it with either the info icon or the orange attention icon.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class CartIconContent(private val iconResId: Int) : Lambda<Unit>(2), Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.k()) {
            composer.E()
            return
        }
        val painter = y3.e_2.b(iconResId, composer, 8)

        composer.v(1551968104)
        val colors = composer.y(ux.a_2.a_5) as ux.c_2
        composer.J()
        d2.c2_2.b(painter, null, null, colors.n, composer, 48, 4)
    }
}
