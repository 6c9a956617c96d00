package wr

import kotlin.jvm.internal.Lambda
import ru.sylavan.app.presentation.main.catalog.firstlevel.ds.model.Promotion

/**
 * Position handler with three arguments that only checks their types and does nothing, matching
 * the arity of 3.
 */
class PromotionPositionIgnoreLambda(arity: Int) :
    Lambda<Any?>(arity), kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>
{
  override fun u(index: Any?, promotion: Any?, lastOffset: Any?): Any? {
    (index as Number).toInt()
    promotion as Promotion
    (lastOffset as Number).toFloat()
    // Do nothing
    return kotlin.Unit.a
  }

  companion object {
    @JvmField
    val INSTANCE = PromotionPositionIgnoreLambda(3)
  }
}
