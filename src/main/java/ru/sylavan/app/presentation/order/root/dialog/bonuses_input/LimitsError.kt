package ru.sylavan.app.presentation.order.root.dialog.bonuses_input

/**
 * Carries a string or plurals resource id. A plurals error also carries the limit used to fill the
 * message.
 */
internal sealed class LimitsError(val template: Int) {
    class SimpleError(template: Int): LimitsError(template)
    class PluralError(template: Int, val value: Double): LimitsError(template)
}
