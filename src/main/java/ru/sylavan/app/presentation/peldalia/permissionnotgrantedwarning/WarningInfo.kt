/*
 * Bundles the resources a two-button warning needs; the picture defaults to none and the buttons
 * to a horizontal bar.
 */
package ru.sylavan.app.presentation.peldalia.permissionnotgrantedwarning

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Texts, optional picture and button layout of a [WarningWithTwoActionsBottomSheet].
 */
data class WarningInfo(
    @StringRes val titleRes: Int,
    @StringRes val subtitleRes: Int,
    @StringRes val primaryButtonRes: Int,
    @StringRes val secondaryButtonRes: Int,
    @DrawableRes val backgroundRes: Int? = null,
    val buttonsOrientation: ButtonOrientation = ButtonOrientation.HORIZONTAL,
)

/**
 * Chooses which of the sheet's two button bars is shown.
 */
enum class ButtonOrientation {
    HORIZONTAL, VERTICAL
}
