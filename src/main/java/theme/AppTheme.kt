/*
 * Defines the light palette, text styles and shapes and exposes each through a static composition
 * local; the AppTheme object and three helper functions read them back. The AppTheme composable
 * provides the three locals and the text selection colours. It then opens a Material 3 theme whose
 * colour scheme maps some of its roles onto the palette, so Material components and code that
 * reads the locals draw from the same colours. Composables outside any AppTheme call still get
 * these values, because each local's default is the same object that the composable provides.
 */
package theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.GlobusColors
import app.theme.GlobusShapes
import app.theme.GlobusTypography

// The light palette; the hex values are the ones res/values/colors.xml gives the same colours
// (lvl1, lvl2, light_grey, regular_grey, royal_orange ...).
private val LightColors = GlobusColors(
    primaryLvl1 = Color(0xFFFFFFFF),
    primaryLvl2 = Color(0xFFF5F5F5),
    primaryLightGrey = Color(0xFFE0E0E0),
    primaryMediumGrey = Color(0xFFB2B2B2),
    primaryUltraLightGrey = Color(0xFFF2F2F2),
    primaryBgLightGrey = Color(0xFFF2F2F2),
    primaryLightOrange = Color(0xFFFEE8CD),
    primaryLightCatalog = Color(0xFFF5F5F5),
    primaryBlack = Color(0xFF1E1E1E),
    primaryRed = Color(0xFFE53935),
    primaryViolet = Color(0xFF7B61FF),
    regularBlack = Color(0xFF1E1E1E),
    regularWhite = Color(0xFFFFFFFF),
    regularOrange = Color(0xFFF98E04),
    regularGreen = Color(0xFF00AB4E),
    regularBlue = Color(0xFF2F80ED),
    regularYellow = Color(0xFFFFC700),
    regularGrey = Color(0xFF8C8C8C),
    regularDarkGrey = Color(0xFF404040),
    regularShinyGreen = Color(0xFF00C853),
    regularGlobusBackground = Color(0xFFF2F2F2),
    regularLilac = Color(0xFFC9B8FF),
    secondaryPeach = Color(0xFFFFD8B8),
    secondarySoftPeach = Color(0xFFFFF1E4),
    secondaryAlmond = Color(0xFFF8C073),
    secondaryPink = Color(0xFFFFC2C2),
    secondarySoftPink = Color(0xFFFDE8E8),
    secondaryCarmine = Color(0xFFB00020),
    secondarySoftGreen = Color(0xFFCCEEDC),
    secondaryLightGreen = Color(0xFFE6F7EE),
    secondaryDustyGreen = Color(0xFF8FB9A2),
    secondaryMint = Color(0xFFB8F0D8),
    secondaryLightCyan = Color(0xFFDDF5F8),
    secondarySoftPurple = Color(0xFFE8E0FF),
    systemBlack = Color(0xFF000000),
    textSelectionColors = TextSelectionColors(
        handleColor = Color(0xFFF98E04),
        backgroundColor = Color(0x66F98E04),
    ),
    shimmerBase = Color(0xFFF2F2F2),
    shimmerAccent = Color(0xFFE0E0E0),
)

/**
 * Styles go by level: titles H1 to H3, body B1 to B4 and hints C1 to C4. Each pairs a size with a
 * line height; for example, bodyB1 is 16sp text on 22sp lines.
 */
private val DefaultTypography = GlobusTypography(
    titleH1 = TextStyle(fontSize = 24.sp, lineHeight = 30.sp, fontWeight = FontWeight.Bold),
    titleH2 = TextStyle(fontSize = 20.sp, lineHeight = 26.sp, fontWeight = FontWeight.Bold),
    titleH3 = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.SemiBold),
    bodyB1 = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.Normal),
    bodyB2 = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Normal),
    bodyB3 = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Medium),
    bodyB4 = TextStyle(fontSize = 13.sp, lineHeight = 18.sp, fontWeight = FontWeight.Normal),
    hintC1 = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight.Normal),
    hintC2 = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight.Medium),
    hintC3 = TextStyle(fontSize = 11.sp, lineHeight = 14.sp, fontWeight = FontWeight.Normal),
    hintC4 = TextStyle(fontSize = 10.sp, lineHeight = 12.sp, fontWeight = FontWeight.Medium),
)

/**
 * The bottom sheet rounds only its top two corners, while the other shapes round all four.
 */
private val DefaultShapes = GlobusShapes(
    smallButtons = RoundedCornerShape(8.dp),
    bigButtons = RoundedCornerShape(12.dp),
    cards = RoundedCornerShape(12.dp),
    bubbles = RoundedCornerShape(16.dp),
    smallBages = RoundedCornerShape(4.dp),
    bigBages = RoundedCornerShape(8.dp),
    bottomSheet = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
    snackBar = RoundedCornerShape(8.dp),
)

/**
 * These are static locals, so a change to the provided value recomposes the whole subtree under
 * the provider, not only the readers. That suits values set once at the top.
 */
val LocalAppColors = staticCompositionLocalOf { LightColors }

val LocalAppTypography = staticCompositionLocalOf { DefaultTypography }

val LocalAppShapes = staticCompositionLocalOf { DefaultShapes }

/**
 * The app's design-system theme: palette, text styles and shapes are provided as composition
 * locals and read through this object.
 */
object AppTheme {
    /**
     * Each getter only reads its local at the call site. It returns whatever the nearest provider
     * set, or the default when there is none.
     */
    val colors: GlobusColors
        @Composable
        @ReadOnlyComposable
        get() = LocalAppColors.current

    val typography: GlobusTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalAppTypography.current

    val shapes: GlobusShapes
        @Composable
        @ReadOnlyComposable
        get() = LocalAppShapes.current
}

/** The current palette, for callers that read it as a call. */
@Composable
@ReadOnlyComposable
fun appColors(): GlobusColors = LocalAppColors.current

/** The current text styles, for callers that read them as a call. */
@Composable
@ReadOnlyComposable
fun appTypography(): GlobusTypography = LocalAppTypography.current

/** The current shapes, for callers that read them as a call. */
@Composable
@ReadOnlyComposable
fun appShapes(): GlobusShapes = LocalAppShapes.current

/**
 * Wraps [content] in the app's theme. The tree holds only the light palette, so [darkTheme]
 * selects it too.
 */
@Composable
fun AppTheme(
    darkTheme: Boolean = false,
    content: @Composable () -> Unit,
) {
    val colors = LightColors
    // The three app locals are provided around MaterialTheme, so they reach content and the
    // Material components in it.
    CompositionLocalProvider(
        LocalAppColors provides colors,
        LocalAppTypography provides DefaultTypography,
        LocalAppShapes provides DefaultShapes,
        LocalTextSelectionColors provides colors.textSelectionColors,
    ) {
        // Only primary, onPrimary, background, onBackground, surface, onSurface and error come
        // from the palette; lightColorScheme fills every other role with Material's own light
        // defaults. For example, a filled Material button's container uses primary, so it is drawn
        // in regularOrange.
        MaterialTheme(
            colorScheme = lightColorScheme(
                primary = colors.regularOrange,
                onPrimary = colors.regularWhite,
                background = colors.primaryLvl1,
                onBackground = colors.primaryBlack,
                surface = colors.primaryLvl1,
                onSurface = colors.primaryBlack,
                error = colors.primaryRed,
            ),
            content = content,
        )
    }
}
