/*
 * Bundles fifteen styling values into one read-only holder: a row presentation string, four text
 * styles, badge size constraints, modifiers and shapes for two corner badges, the offer and the
 * under-price badge, and an offer height. Code that needs these values can pass one object instead
 * of fifteen separate parameters.
 */
package ru.sylavan.app.presentation.product.root.designsystem

import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import ru.sylavan.app.presentation.badge.BadgeSizeConstraints
import androidx.compose.ui.graphics.Shape

/**
 * Each constructor argument is copied unchanged into a read-only property with the same name, and
 * nothing is checked. It is a plain class rather than a data class, so two instances with equal
 * values still compare unequal and have no copy function.
 */
class ContextDependableData(
    whereToFindRowPresentation: String,
    offerTextStyle: TextStyle,
    leftTopCornerBadgesTextStyle: TextStyle,
    rightBottomCornerBadgeTextStyle: TextStyle,
    underPriceBadgesTextStyle: TextStyle,
    mainProductBadgeSize: BadgeSizeConstraints,
    leftTopCornerTextModifier: Modifier,
    leftTopCornerShape: Shape,
    rightBottomCornerTextModifier: Modifier,
    rightBottomCornerShape: Shape,
    offerText1Modifier: Modifier,
    offerText2Modifier: Modifier,
    offerShape: Shape,
    offerHeight: Dp,
    underPriceShape: Shape
) {
    /**
     * This is the only String among the values, and it is stored exactly as given.
     */
    val whereToFindRowPresentation: String = whereToFindRowPresentation
    val offerTextStyle: TextStyle = offerTextStyle
    val leftTopCornerBadgesTextStyle: TextStyle = leftTopCornerBadgesTextStyle
    val rightBottomCornerBadgeTextStyle: TextStyle = rightBottomCornerBadgeTextStyle
    val underPriceBadgesTextStyle: TextStyle = underPriceBadgesTextStyle
    val mainProductBadgeSize: BadgeSizeConstraints = mainProductBadgeSize
    val leftTopCornerTextModifier: Modifier = leftTopCornerTextModifier
    val leftTopCornerShape: Shape = leftTopCornerShape
    val rightBottomCornerTextModifier: Modifier = rightBottomCornerTextModifier
    val rightBottomCornerShape: Shape = rightBottomCornerShape
    /**
     * The offer has two text modifiers, kept separate so each offer text can get its own padding
     * or sizing.
     */
    val offerText1Modifier: Modifier = offerText1Modifier
    val offerText2Modifier: Modifier = offerText2Modifier
    val offerShape: Shape = offerShape
    /**
     * offerHeight is a density-independent Dp, and the holder puts no range on it.
     */
    val offerHeight: Dp = offerHeight
    val underPriceShape: Shape = underPriceShape
}
