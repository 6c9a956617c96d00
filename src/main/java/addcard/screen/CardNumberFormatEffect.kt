package addcard.screen

import runtime.StateHolder

import textinput.LayoutScopeParam

import textlayout.selectionRange

import app.ui.input.CardNumberVisualTransformation

import ru.sylavan.app.presentation.auth.addcard.AddCardFragmentDS

fun CardNumberFormatEffect(
    formatter: CardNumberVisualTransformation,
    formattingEnabled: StateHolder<Boolean>,
    cardNumberField: StateHolder<LayoutScopeParam>
) {
    // Only while formatting is enabled, the caret moves to the end of the digits-only text.
    if (formattingEnabled.value) {
        val current = AddCardFragmentDS.`_access$AddCardScreen$lambda$14`(cardNumberField)
        val digits = formatter.filterDigits(current)
        // The text is kept as it is; only the selection is replaced with a collapsed range.
        AddCardFragmentDS.`_access$AddCardScreen$lambda$15`(
            cardNumberField,
            current.copy(
                selection = selectionRange(digits.length, digits.length)
            )
        )
    }
}
