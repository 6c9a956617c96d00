/*
 * Supplies a do-nothing position callback as one shared INSTANCE, built with arity 3 to match its
 * three parameters, for the preview carousel.
 */
package wr

import kotlin.jvm.internal.Lambda
import ru.sylavan.app.presentation.main.catalog.firstlevel.ds.model.Promotion

class PromotionPositionIgnoreLambda(arity: Int) :
    Lambda<Unit>(arity), (Int, Promotion, Float) -> Unit
{
  override fun invoke(index: Int, promotion: Promotion, lastOffset: Float) {
    // Do nothing
  }

  companion object {
    @JvmField
    val INSTANCE = PromotionPositionIgnoreLambda(3)
  }
}
