/*
 * Defines the app palette as a data class of named colours, plus text selection and shimmer
 * colours. Getters in the class body map screen roles onto those colours. Because these getters
 * have no backing field, they are left out of equals, hashCode, copy and destructuring. They
 * always follow whichever palette colour they point at.
 */
package app.theme

import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.ui.graphics.Color

/**
 * Equality and copy compare only the constructor colours. Two palettes with the same colours are
 * equal whatever roles read from them.
 */
data class GlobusColors(
    // Основные цвета
    val primaryLvl1: Color,
    val primaryLvl2: Color,
    val primaryLightGrey: Color,
    val primaryMediumGrey: Color,
    val primaryUltraLightGrey: Color,
    val primaryBgLightGrey: Color,
    val primaryLightOrange: Color,
    val primaryLightCatalog: Color,
    val primaryBlack: Color,
    val primaryRed: Color,
    val primaryViolet: Color,

    // Обычные цвета
    val regularBlack: Color,
    val regularWhite: Color,
    val regularOrange: Color,
    val regularGreen: Color,
    val regularBlue: Color,
    val regularYellow: Color,
    val regularGrey: Color,
    val regularDarkGrey: Color,
    val regularShinyGreen: Color,
    val regularGlobusBackground: Color,
    val regularLilac: Color,

    // Дополнительные цвета
    val secondaryPeach: Color,
    val secondarySoftPeach: Color,
    val secondaryAlmond: Color,
    val secondaryPink: Color,
    val secondarySoftPink: Color,
    val secondaryCarmine: Color,
    val secondarySoftGreen: Color,
    val secondaryLightGreen: Color,
    val secondaryDustyGreen: Color,
    val secondaryMint: Color,
    val secondaryLightCyan: Color,
    val secondarySoftPurple: Color,

    // Системные цвета
    val systemBlack: Color,
    val textSelectionColors: TextSelectionColors,
    val shimmerBase: Color,
    val shimmerAccent: Color,
) {
    // The names the screens read for roles, each pointing at the palette colour that serves it.
    val background: Color get() = primaryLvl1
    /**
     * background, surface and cardBackground all read primaryLvl1. A copy(primaryLvl1 = X)
     * therefore moves all three to X together.
     */
    val surface: Color get() = primaryLvl1
    val cardBackground: Color get() = primaryLvl1
    val backgroundSecondary: Color get() = primaryLvl2
    val primary: Color get() = primaryBlack
    val secondary: Color get() = primaryMediumGrey
    val onSurface: Color get() = primaryBlack
    val textPrimary: Color get() = primaryBlack
    val textSecondary: Color get() = regularGrey
    val textInformer: Color get() = primaryBlack
    /**
     * textAccent, accent, loader, primaryButton, buyButton, badgeBackground and progressIndicator
     * all resolve to regularOrange. Changing that one colour recolours every one of them.
     */
    val textAccent: Color get() = regularOrange
    val accent: Color get() = regularOrange
    /**
     * onAccent, snackbarContent, iconBackground, buttonBackground, onBuyButton and badgeContent
     * all share regularWhite.
     */
    val onAccent: Color get() = regularWhite
    /**
     * divider, disabledContainer, ripple and progressTrack all share primaryLightGrey.
     */
    val divider: Color get() = primaryLightGrey
    val outline: Color get() = primaryMediumGrey
    val inactive: Color get() = primaryMediumGrey
    val error: Color get() = primaryRed
    val disabledContainer: Color get() = primaryLightGrey
    val ripple: Color get() = primaryLightGrey
    val snackbarBackground: Color get() = regularDarkGrey
    val snackbarContent: Color get() = regularWhite
    val iconBackground: Color get() = regularWhite
    val buttonBackground: Color get() = regularWhite
    val buttonDarkGrey: Color get() = regularDarkGrey
    /**
     * iconTint reads regularBlack while icon reads primaryBlack. The two roles can differ if those
     * fields hold different colours.
     */
    val iconTint: Color get() = regularBlack
    val notificationBackground: Color get() = primaryUltraLightGrey
    val placeholder: Color get() = regularGrey
    val loader: Color get() = regularOrange
    val primaryButton: Color get() = regularOrange
    /**
     * secondaryButton and notificationBackground both read primaryUltraLightGrey.
     */
    val secondaryButton: Color get() = primaryUltraLightGrey
    val buyButton: Color get() = regularOrange
    val onBuyButton: Color get() = regularWhite
    val icon: Color get() = primaryBlack
    val badgeBackground: Color get() = regularOrange
    val badgeContent: Color get() = regularWhite
    val progressIndicator: Color get() = regularOrange
    val progressTrack: Color get() = primaryLightGrey
}
