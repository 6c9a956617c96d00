package wr

import kotlin.jvm.internal.Lambda
import ru.sylavan.app.presentation.main.catalog.firstlevel.ds.model.Promotion

/**
 * Promotion click handler that only checks the argument type and does nothing; used where clicks
 * have no effect.
 */
class PromotionIgnoreLambda(arity: Int) : Lambda<Any?>(arity), kotlin.jvm.functions.Function1<Any?, Any?> {

    override fun invoke(promotion: Any?): Any? {
        promotion as Promotion
        // Do nothing
        return kotlin.Unit.a
    }

    companion object {
        @JvmField
        val INSTANCE = PromotionIgnoreLambda(1)
    }
}
