package ru.sylavan.app.presentation.order.root.dialog.bonuses_warning

/** Why the bonuses warning sheet is shown; passed to it in its arguments. */
enum class BonusesWarningVariant {
    BonusesConsumptionIsUnavailable,
    ConditionIsNotMet,
    NoBonusIsAvailable
}
