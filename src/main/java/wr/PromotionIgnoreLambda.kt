/*
 * Supplies a do-nothing Promotion callback as one shared INSTANCE, which the preview carousel uses
 * as its cell-click handler.
 */
package wr

import kotlin.jvm.internal.Lambda
import ru.sylavan.app.presentation.main.catalog.firstlevel.ds.model.Promotion

class PromotionIgnoreLambda(arity: Int) : Lambda<Unit>(arity), (Promotion) -> Unit {

    override fun invoke(promotion: Promotion) {
        // Do nothing
    }

    companion object {
        @JvmField
        val INSTANCE = PromotionIgnoreLambda(1)
    }
}
