package wr

import kotlin.jvm.internal.Lambda
import ru.sylavan.app.presentation.main.catalog.firstlevel.ds.model.Promotion

/**
 * Adapts a two-argument position callback from the watchdog to the three-argument one by adding
 * the captured promotion.
 */
class PromotionPositionClickLambda(
    @JvmField val onPositionChange: kotlin.jvm.functions.Function3<Int, Promotion, Float, kotlin.Unit>,
    @JvmField val promotion: Promotion,
) : Lambda<Any?>(2), kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
  override fun invoke(indexArg: Any?, offsetArg: Any?): Any? {
    val index = (indexArg as Number).toInt()
    val lastOffset = (offsetArg as Number).toFloat()
    val promotion = this.promotion
    onPositionChange.u(index, promotion, lastOffset)
    return kotlin.Unit.a
  }
}
