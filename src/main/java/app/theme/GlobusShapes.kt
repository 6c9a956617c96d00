package app.theme

import s1.g_2

/**
 * Corner shapes per component kind, supplied through the theme.
 */
data class GlobusShapes(
    val smallButtons: g_2,
    val bigButtons: g_2,
    val cards: g_2,
    val bubbles: g_2,
    val smallBages: g_2,
    val bigBages: g_2,
    val bottomSheet: g_2,
    val snackBar: g_2
)
