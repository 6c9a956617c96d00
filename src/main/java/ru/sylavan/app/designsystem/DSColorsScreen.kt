/*
 * Shows the app theme's color palette as a scrolling catalog. DSColorsScreen reads the colors from
 * AppTheme and groups them into four labeled lists of color and name pairs. It hands each pair to
 * ColorItem, which draws a card with a swatch, the name, the six-digit RGB hex and the alpha as a
 * percentage taken from the packed ARGB integer. The only outward action is the back button, which
 * calls the callback the caller passes in.
 */
package ru.sylavan.app.designsystem

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.material3.Card
import app.theme.AppDimens
import app.theme.AppPaddings
import theme.AppTheme
import theme.LocalAppTypography
import kotlin.math.roundToInt

/**
 * Renders one palette entry: the pair's color fills the swatch, and its string is printed as the
 * label. The card's onClick is an empty lambda, so a tap triggers nothing.
 */
@Composable
fun ColorItem(pair: Pair<Color, String>) = Card(onClick = {}) {
    Row(
        modifier = Modifier
            .padding(AppPaddings.contentPadding)
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A fixed-size square painted with the color serves as the swatch and has no content of
        // its own.
        Spacer(
            modifier = Modifier
                .size(AppDimens.colorPreviewSize)
                .background(pair.first)
                .clip(AppTheme.shapes.cards),
        )
        Spacer(modifier = Modifier.width(AppPaddings.contentPadding))
        // Weight 1f gives the text column all the row width left after the swatch and the gap.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(text = pair.second, style = AppTheme.typography.bodyB4)
            Spacer(modifier = Modifier.height(AppPaddings.textSpacing))
            // ARGB hex: the first two digits are the alpha channel, the last six the color
            val hex = Integer.toHexString(pair.first.toArgb())
            // Integer.toHexString prints lowercase digits, so 0xFFF8C073 yields "fff8c073" and the
            // label reads "#f8c073".
            val hexColor = hex.takeLast(6)
            // The two leading hex digits are parsed in base 16 to get the alpha as a value from 0
            // to 255.
            val transparency = Integer.parseInt(hex.take(2), 16)
            // Maps alpha to a percentage: 255 gives 256 / 2.56 = 100, 127 gives 128 / 2.56 = 50,
            // and 0 gives about 0.39, which rounds to 0.
            val position = (transparency + 1) / 2.56
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Weighting the color text pushes the alpha text to the row's end edge.
                Text(
                    text = "Color: #$hexColor",
                    modifier = Modifier.weight(1f),
                    style = AppTheme.typography.hintC2,
                )
                Text(
                    text = "Alpha: ${position.roundToInt()}%",
                    style = AppTheme.typography.hintC2,
                )
            }
        }
    }
}

/**
 * Previews a single opaque color, which should read "Color: #f8c073" and "Alpha: 100%".
 */
@Preview
@Composable
fun ColorItemPreview() = AppTheme(false) {
    ColorItem(
        pair = Pair(Color(0xFFF8C073), "Icon_Well Green"),
    )
}

/**
 * The screen is wrapped in AppTheme(false), so the palette and typography below are read inside
 * that theme.
 */
@Composable
fun DSColorsScreen(onBackClick: () -> Unit) = AppTheme(false) {
    val palette = AppTheme.colors

    // The labels are strings typed by hand to match the property names, so renaming a palette
    // property does not change its label.
    val primary = listOf(
        Pair(palette.primaryLvl1, "primaryLvl1"),
        Pair(palette.primaryLvl2, "primaryLvl2"),
        Pair(palette.primaryLightGrey, "primaryLightGrey"),
        Pair(palette.primaryMediumGrey, "primaryMediumGrey"),
        Pair(palette.primaryUltraLightGrey, "primaryUltraLightGrey"),
        Pair(palette.primaryBgLightGrey, "primaryBgLightGrey"),
        Pair(palette.primaryLightOrange, "primaryLightOrange"),
        Pair(palette.primaryLightCatalog, "primaryLightCatalog"),
        Pair(palette.primaryBlack, "primaryBlack"),
        Pair(palette.primaryRed, "primaryRed"),
        Pair(palette.primaryViolet, "primaryViolet"),
    )

    val regular = listOf(
        Pair(palette.regularBlack, "regularBlack"),
        Pair(palette.regularWhite, "regularWhite"),
        Pair(palette.regularOrange, "regularOrange"),
        Pair(palette.regularGreen, "regularGreen"),
        Pair(palette.regularBlue, "regularBlue"),
        Pair(palette.regularYellow, "regularYellow"),
        Pair(palette.regularGrey, "regularGrey"),
        Pair(palette.regularDarkGrey, "regularDarkGrey"),
        Pair(palette.regularShinyGreen, "regularShinyGreen"),
    )

    val secondary = listOf(
        Pair(palette.secondaryPeach, "secondaryPeach"),
        Pair(palette.secondarySoftPeach, "secondarySoftPeach"),
        Pair(palette.secondaryAlmond, "secondaryAlmond"),
        Pair(palette.secondaryPink, "secondaryPink"),
        Pair(palette.secondarySoftPink, "secondarySoftPink"),
        Pair(palette.secondaryCarmine, "secondaryCarmine"),
        Pair(palette.secondarySoftGreen, "secondarySoftGreen"),
        Pair(palette.secondaryLightGreen, "secondaryLightGreen"),
        Pair(palette.secondaryDustyGreen, "secondaryDustyGreen"),
        Pair(palette.secondaryMint, "secondaryMint"),
        Pair(palette.secondaryLightCyan, "secondaryLightCyan"),
        Pair(palette.secondarySoftPurple, "secondarySoftPurple"),
    )

    // Kept as a one-entry list so it renders through the same loop as the other sections.
    val system = listOf(
        Pair(palette.systemBlack, "systemBlack"),
    )

    // Padding comes before background in the chain, so the primaryLvl1 fill starts inside the
    // padding; verticalScroll lets the whole list scroll once it is taller than the screen.
    Column(
        modifier = Modifier
            .padding(AppPaddings.contentPadding)
            .background(palette.primaryLvl1)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(AppPaddings.contentPadding))
        // The button's only content is the text "DNA", and pressing it invokes onBackClick.
        IconButton(onClick = onBackClick) {
            Text(text = "DNA")
        }
        Text(
            text = "Primary",
            style = AppTheme.typography.titleH2,
        )
        // Every item, including the last in a section, is followed by an itemSpacing gap, so the
        // next header sits one gap below it.
        primary.forEach { colorItem ->
            ColorItem(colorItem)
            Spacer(modifier = Modifier.height(AppPaddings.itemSpacing))
        }
        Text(
            text = "Regular",
            style = LocalAppTypography.current.titleH2,
        )
        regular.forEach { colorItem ->
            ColorItem(colorItem)
            Spacer(modifier = Modifier.height(AppPaddings.itemSpacing))
        }
        Text(
            text = "Secondary",
            style = LocalAppTypography.current.titleH2,
        )
        secondary.forEach { colorItem ->
            ColorItem(colorItem)
            Spacer(modifier = Modifier.height(AppPaddings.itemSpacing))
        }
        Text(
            text = "System",
            style = LocalAppTypography.current.titleH2,
        )
        system.forEach { colorItem ->
            ColorItem(colorItem)
            Spacer(modifier = Modifier.height(AppPaddings.itemSpacing))
        }
    }
}
