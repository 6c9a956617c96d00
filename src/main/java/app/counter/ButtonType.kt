package app.counter

/**
 * Kinds of [SimpleButton]: each picks the button's container and text colours.
 */
enum class ButtonType {
    Primary,
    Secondary,
    SecondaryGrey,
    BtnText,
    BtnBlank,
}
