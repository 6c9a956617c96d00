/*
 * Groups the coil size requests and Compose heights used to lay out badges in each placement. Each
 * coil Size takes its height from a dimension resource and leaves width Undefined, so coil
 * constrains only the height. The two Dp heights come straight from AppDimens.
 */
package ru.sylavan.app.presentation.badge

import android.content.res.Resources
import androidx.compose.ui.unit.Dp
import coil.size.Dimension
import coil.size.Size
import ru.sylavan.app.R
import app.theme.AppDimens

class BadgeSizeConstraints(
    val leftTopCorner: Size,
    val underPriceBadge: Size,
    val rightPhotoCorner: Size,
    val rightBottomCorner: Size,
    val leftTopCornerHeight: Dp,
    val rightBottomCornerHeight: Dp,
) {

    companion object {
        /**
         * Reads the resources on each call; getDimensionPixelSize converts each dimension to a
         * whole pixel count.
         */
        fun Resources.getBadgeSizeConstraints(): BadgeSizeConstraints = BadgeSizeConstraints(
            leftTopCorner = Size(Dimension.Undefined, getDimensionPixelSize(R.dimen.badge_height)),
            underPriceBadge = Size(Dimension.Undefined, getDimensionPixelSize(R.dimen.under_price_badge_height)),
            rightPhotoCorner = Size(Dimension.Undefined, getDimensionPixelSize(R.dimen.right_photo_corner_badge_height)),
            rightBottomCorner = Size(Dimension.Undefined, getDimensionPixelSize(R.dimen.right_bottom_corner_badge_height)),
            leftTopCornerHeight = AppDimens.leftTopCornerHeight,
            rightBottomCornerHeight = AppDimens.rightBottomCornerHeight,
        )
    }
}
