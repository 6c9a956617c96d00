package app.infobanner

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import app.theme.AppDimens
import theme.LocalAppColors
import app.ui.compose.paddedSpacer

/**
 * Stacks one InfoBanner and several text variants with equal medium spacing between each.
 */
@Composable
fun SaveNatureDialogComposable() = Column {
    // Clickable but wired to EmptyUnitLambda, so a tap does nothing.
    InfoBanner(
        title = "Сохраним природу вместе",
        subtitle =
            "Вы можете получать электронные чеки вместо бумажных Вы можете получать электронные чеки вместо ",
        image = PaymentDialogComposables.failureIconLambda,
        backgroundColor = LocalAppColors.current.cardBackground,
        isClickable = true,
        onClick = EmptyUnitLambda,
    )
    // Spacers go only between items, none before the first or after the last.
    paddedSpacer(size = AppDimens.spacingMedium)
    TitledInfo(text = "Мы не можем гарантировать корректную работу карты в сторонних приложениях")
    paddedSpacer(size = AppDimens.spacingMedium)
    StatusText(caption = "Мы не можем гарантировать корректную работу карты в сторонних приложениях")
    paddedSpacer(size = AppDimens.spacingMedium)
    // Same caption repeated with default, secondary and disabled colours in this order.
    StatusText(
        caption = "Мы не можем гарантировать корректную работу карты в сторонних приложениях",
        textColor = TextColor.SecondaryColor,
    )
    paddedSpacer(size = AppDimens.spacingMedium)
    StatusText(
        caption = "Мы не можем гарантировать корректную работу карты в сторонних приложениях",
        textColor = TextColor.DisabledColor,
    )
}
