/*
 * Holds the app's text styles as three title, four body and four hint levels. Role getters in the
 * class body alias those levels without backing fields, so they stay out of copy and equality.
 * Several roles share one level, and replacing that level through copy changes all of them at
 * once. For example, bodyB3 backs bodyBold, button, primaryTextStyle, date and time.
 */
package app.theme

import androidx.compose.ui.text.TextStyle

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
) {
    // The names the screens read for roles, each pointing at the style that serves it.
    val title: TextStyle get() = titleH3
    val titleMedium: TextStyle get() = titleH2
    /**
     * header and titleMedium both return titleH2.
     */
    val header: TextStyle get() = titleH2
    /**
     * body, snackbarText, alertContent and inputText all return bodyB2.
     */
    val body: TextStyle get() = bodyB2
    val bodyLarge: TextStyle get() = bodyB1
    val bodySmall: TextStyle get() = bodyB4
    val bodyBold: TextStyle get() = bodyB3
    val button: TextStyle get() = bodyB3
    val caption: TextStyle get() = hintC1
    /**
     * badgeText returns hintC4, the same style the advertising banner reads directly.
     */
    val badgeText: TextStyle get() = hintC4
    val snackbarText: TextStyle get() = bodyB2
    /**
     * navBarText, errorText and tertiaryTextStyle share hintC2.
     */
    val navBarText: TextStyle get() = hintC2
    val alertContent: TextStyle get() = bodyB2
    val inputText: TextStyle get() = bodyB2
    val errorText: TextStyle get() = hintC2
    val primaryTextStyle: TextStyle get() = bodyB3
    val tertiaryTextStyle: TextStyle get() = hintC2
    val date: TextStyle get() = bodyB3
    val time: TextStyle get() = bodyB3
    /**
     * informer and caption both return hintC1.
     */
    val informer: TextStyle get() = hintC1
}

