/*
 * Gives each button size preset a fixed height taken from AppDimens.
 */
package app.ui

import androidx.compose.ui.unit.Dp
import app.theme.AppDimens

enum class ButtonSize(val height: Dp) {
    Normal(AppDimens.oneLineItemHeight),
    Big(AppDimens.homeItemHeight),
    WrapContent(AppDimens.none)
}
