package wr

import kotlin.jvm.internal.Lambda
import ru.sylavan.app.presentation.main.catalog.firstlevel.ds.model.Promotion

/**
 * Adapts a two-argument position callback from the watchdog to the three-argument one by adding
 * the captured promotion.
 */
class PromotionPositionClickLambda(
    @JvmField val onPositionChange: fh.q_2<Int, Promotion, Float, rg.s_2>,
    @JvmField val promotion: Promotion,
) : Lambda<Any?>(2), fh.p_2<Any?, Any?, Any?> {
  override fun invoke(indexArg: Any?, offsetArg: Any?): Any? {
    val index = (indexArg as Number).toInt()
    val lastOffset = (offsetArg as Number).toFloat()
    val promotion = this.promotion
    onPositionChange.u(index, promotion, lastOffset)
    return rg.s_2.a
  }
}
