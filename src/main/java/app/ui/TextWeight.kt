package app.ui

/**
 * Weight of a title row's text: BOLD gives the heading style, any other weight the body style.
 */
enum class TextWeight {
    BOLD,
    REGULAR,
}
