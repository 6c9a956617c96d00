/*
 * Selects a status colour: one of three fixed choices or a custom colour string.
 */
package app.infobanner

sealed class TextColor {

    object PrimaryColor : TextColor()

    object SecondaryColor : TextColor()

    object DisabledColor : TextColor()

    class CustomColor(val color: String) : TextColor()
}
