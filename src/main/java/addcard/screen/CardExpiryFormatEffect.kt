package addcard.screen

import runtime.StateHolder

import textinput.LayoutScopeParam

import textlayout.selectionRange

import app.ui.input.CardCodeVisualTransformation

import ru.sylavan.app.presentation.auth.addcard.AddCardFragmentDS

fun CardExpiryFormatEffect(
    formatter: CardCodeVisualTransformation,
    formattingEnabled: StateHolder<Boolean>,
    expiryField: StateHolder<LayoutScopeParam>
) {
    // When formatting is enabled, the caret collapses at the digit count while the expiry text is
    // unchanged.
    if (formattingEnabled.value) {
        val current = AddCardFragmentDS.`_access$AddCardScreen$lambda$8`(expiryField)
        val digits = formatter.filterDigits(current)
        AddCardFragmentDS.`_access$AddCardScreen$lambda$9`(
            expiryField,
            current.copy(selection = selectionRange(digits.length, digits.length))
        )
    }
}
