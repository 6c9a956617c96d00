package app.theme

import androidx.compose.ui.text.TextStyle

/**
 * Text styles by role: H titles, B body and C hints; the banner label uses hintC4.
 */
data class GlobusTypography(
    val titleH1: TextStyle,
    val titleH2: TextStyle,
    val titleH3: TextStyle,
    val bodyB1: TextStyle,
    val bodyB2: TextStyle,
    val bodyB3: TextStyle,
    val bodyB4: TextStyle,
    val hintC1: TextStyle,
    val hintC2: TextStyle,
    val hintC3: TextStyle,
    val hintC4: TextStyle
)
