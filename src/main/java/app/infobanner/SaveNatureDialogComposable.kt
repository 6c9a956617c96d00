/*
 * Lays out a column that shows the banner widgets with fixed Russian strings. The InfoBanner uses
 * the failure icon on the cardBackground color, followed by a TitledInfo and three StatusText
 * lines, with a medium padded spacer between each pair.
 */
package app.infobanner

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import app.theme.AppDimens
import theme.LocalAppColors
import app.ui.compose.paddedSpacer

@Composable
fun SaveNatureDialogComposable() = Column {
    // Clickable but wired to EmptyUnitLambda, so a tap (or close) does nothing.
    InfoBanner(
        title = "Сохраним природу вместе",
        contentText =
            "Вы можете получать электронные чеки вместо бумажных Вы можете получать электронные чеки вместо ",
        iconContent = PaymentDialogComposables.failureIconLambda,
        backgroundColor = LocalAppColors.current.cardBackground,
        isClickable = true,
        onClick = EmptyUnitLambda,
        onCloseClick = EmptyUnitLambda,
    )
    // Each paddedSpacer gets the same AppDimens.spacingMedium, so all gaps in the column are
    // equal.
    paddedSpacer(size = AppDimens.spacingMedium)
    TitledInfo(title = "Мы не можем гарантировать корректную работу карты в сторонних приложениях")
    paddedSpacer(size = AppDimens.spacingMedium)
    // No textColor is given here, so StatusText uses its default color.
    StatusText(text = "Мы не можем гарантировать корректную работу карты в сторонних приложениях")
    paddedSpacer(size = AppDimens.spacingMedium)
    // The text is the same in all three StatusText calls, so only textColor differs between them:
    // the default, then SecondaryColor, then DisabledColor.
    StatusText(
        text = "Мы не можем гарантировать корректную работу карты в сторонних приложениях",
        textColor = TextColor.SecondaryColor,
    )
    paddedSpacer(size = AppDimens.spacingMedium)
    StatusText(
        text = "Мы не можем гарантировать корректную работу карты в сторонних приложениях",
        textColor = TextColor.DisabledColor,
    )
}
