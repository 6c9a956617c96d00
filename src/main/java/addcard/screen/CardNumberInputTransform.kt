package addcard.screen

import runtime.StateHolder

import textinput.LayoutScopeParam

import textlayout.constrainSelection

import app.ui.input.CardCodeVisualTransformation

import strings.StringUtils

import ru.sylavan.app.presentation.auth.addcard.AddCardFragmentDS

class CardNumberInputTransform(
    private val formatter: CardCodeVisualTransformation,
    private val fieldValue: StateHolder<LayoutScopeParam>
): Function1<LayoutScopeParam, Unit> {

    override fun invoke(p1: LayoutScopeParam) {
        val digits = formatter.filterDigits(p1)
        // A mask character is inserted every three digits of the filtered input.
        val formatted = StringUtils.insertEvery(digits, 3, formatter.maskChar).toString()
        // The cursor is kept within the digit count, not the formatted length, so inserted mask
        // characters are not counted.
        val cursor = constrainSelection(digits.length, p1.selection)
        AddCardFragmentDS.`_access$AddCardScreen$lambda$9`(
            fieldValue,
            LayoutScopeParam(text = formatted, selection = cursor)
        )
    }

}
