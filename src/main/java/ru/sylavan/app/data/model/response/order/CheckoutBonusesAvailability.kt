package ru.sylavan.app.data.model.response.order

/**
 * Whether bonuses can be spent on the order; read from the server's integer code by
 * CheckoutBonusesAvailabilityAdapter.
 */
sealed class CheckoutBonusesAvailability {
    object Available : CheckoutBonusesAvailability()
    object ConditionsNotMet : CheckoutBonusesAvailability()
    object TemporaryUnavailable : CheckoutBonusesAvailability()
    object NoBonuses : CheckoutBonusesAvailability()
    object WrongState : CheckoutBonusesAvailability()
}
