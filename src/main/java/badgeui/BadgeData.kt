package badgeui

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import coil.size.Size

/** A badge that may sit in the product photo's left-top corner. */
sealed interface LeftTopCornerBadge

/** A badge that may sit in the product photo's right-bottom corner. */
sealed interface RightBottomCornerBadge

/**
 * What a product badge draws: an icon (loaded by its cache key), a text, an icon with a text or two
 * texts; under-price badges are an icon with a text beside it.
 */
sealed class BadgeData {

    enum class BadgeTone { DARK, LILAC }

    enum class BadgeColor { DARK, LIGHT, LILAC, PURPLE }

    data class IconBadge(
        val iconURL: String,
        val cacheKey: String,
        val isLeft: Boolean,
        val badgeConstraints: Size,
        val cornerShape: Shape,
    ) : BadgeData(), LeftTopCornerBadge, RightBottomCornerBadge

    data class IconTextBadge(
        val tone: BadgeTone,
        val text: String,
        val isLeft: Boolean,
        val iconURL: String,
        val cacheKey: String,
        val badgeConstraints: Size,
        val cornerShape: Shape,
        val textStyle: TextStyle,
        val textModifier: Modifier,
    ) : BadgeData(), LeftTopCornerBadge, RightBottomCornerBadge

    data class TextBadge(
        val color: BadgeColor,
        val text: String,
        val isLeft: Boolean,
        val badgeHeight: Dp,
        val cornerShape: Shape,
        val textStyle: TextStyle,
        val textModifier: Modifier,
    ) : BadgeData(), LeftTopCornerBadge, RightBottomCornerBadge

    data class TextTextBadge(
        val text1: String,
        val text2: String,
        val isLeft: Boolean,
        val height: Dp,
        val cornerShape: Shape,
        val textStyle: TextStyle,
        val text1Modifier: Modifier,
        val text2Modifier: Modifier,
    ) : BadgeData(), RightBottomCornerBadge

    data class UnderPriceBadge(
        val text: String,
        val iconURL: String,
        val cacheKey: String,
        val badgeConstraints: Size,
        val textStyle: TextStyle,
        val cornerShape: Shape,
    ) : BadgeData()
}
