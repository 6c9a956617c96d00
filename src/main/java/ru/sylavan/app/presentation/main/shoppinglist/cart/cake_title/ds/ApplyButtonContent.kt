/*
 * Draws the apply row at the bottom of the inscription list: a spacer of the content padding, then
 * a primary labelled button that calls onApply when tapped.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.cake_title.ds

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.counter.ButtonType
import app.counter.LabeledButton
import app.theme.AppDimens
import app.ui.compose.VerticalSpacer
import ru.sylavan.app.R

@Composable
internal fun LazyItemScope.ApplyButtonContent(onApply: () -> Unit) {
    VerticalSpacer(height = AppDimens.contentPadding)
    LabeledButton(
        labelRes = R.string.apply,
        btnType = ButtonType.Primary,
        onClick = onApply
    )

}
