package app.theme

import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.ui.graphics.Color

/**
 * Palette passed through the theme; every field is required, so adding a color means updating each
 * place that builds one.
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
)
