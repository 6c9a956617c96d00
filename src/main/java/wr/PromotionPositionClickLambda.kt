/*
 * Adapts a two-value position callback to the three-value one by inserting the stored promotion
 * between index and offset.
 */
package wr

import ru.sylavan.app.presentation.main.catalog.firstlevel.ds.model.Promotion

class PromotionPositionClickLambda(
    @JvmField val onPositionChange: (Int, Promotion, Float) -> Unit,
    @JvmField val promotion: Promotion,
) : (Int, Float) -> Unit {
  override fun invoke(index: Int, lastOffset: Float) {
    onPositionChange(index, promotion, lastOffset)
  }
}
