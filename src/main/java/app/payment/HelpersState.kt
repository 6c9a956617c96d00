/*
 * Screen state that carries a Helpers value; states with equal helpers are equal.
 */
package app.payment

internal data class HelpersState(
    val helpers: Helpers,
) : ScreenHost()
