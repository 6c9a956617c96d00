/*
 * Renders a bottom sheet with an icon, title and subtitle given as resource ids, above a row with
 * a primary action button and an optional cancel button. The primary button calls onAction. Cancel
 * sends CommonNavigation.Back through onNavigate, so the caller decides how navigation is handled.
 * Two previews show the layout with and without the cancel button.
 */
package ru.sylavan.app.presentation.main.shoppinglist.settings.dialog.ds

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import app.counter.ButtonType
import app.counter.LabeledButton
import app.deeplink.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import app.cake.ui.BottomSheetWithStringResIds
import app.ui.compose.HorizontalSpacer
import app.theme.AppPaddings
import theme.AppTheme

@Composable
fun ListActionScreen(
    modifier: Modifier = Modifier,
    @StringRes titleResId: Int,
    @StringRes subtitleResId: Int,
    @StringRes iconResId: Int,
    onAction: () -> Unit,
    @StringRes buttonTextResId: Int,
    showCancelButton: Boolean = false,
    isFullscreen: Boolean,
    error: AppError?,
    sideEffect: Flow<CommonSideEffect>,
    onNavigate: (CommonNavigation) -> Unit,
    onRefresh: () -> Unit,
) {
    // isFullscreen is passed to the sheet as its expanded flag, and the row of buttons becomes the
    // sheet's content.
    BottomSheetWithStringResIds(
        iconRes = iconResId,
        titleRes = titleResId,
        subtitleRes = subtitleResId,
        expanded = isFullscreen,
    ) {
        Row {
            // When showCancelButton is false, neither the cancel button nor its spacer is emitted,
            // so no gap appears before the lone primary button.
            if (showCancelButton) {
                // Cancel never calls onAction; it only reports CommonNavigation.Back to
                // onNavigate.
                LabeledButton(
                    modifier = Modifier.weight(1f),
                    labelRes = R.string.cancel,
                    btnType = ButtonType.Secondary,
                    onClick = { onNavigate(CommonNavigation.Back) }
                )

                HorizontalSpacer(width = AppPaddings.buttonsSpacing)
            }
            // Both buttons use weight 1f, so with cancel shown they split the row width equally,
            // and when the primary button is alone it takes the whole row.
            LabeledButton(
                modifier = Modifier.weight(1f),
                labelRes = buttonTextResId,
                btnType = ButtonType.Primary,
                onClick = onAction,
            )
        }
    }
}

/**
 * This light-theme preview shows the primary-only layout by relying on the default
 * showCancelButton = false.
 */
@Preview
@Composable
fun ListActionScreenPreview1() {
    AppTheme(darkTheme = false) {
        ListActionScreen(
            titleResId = R.string.cancel,
            subtitleResId = R.string.cancel,
            iconResId = R.string.cancel,
            onAction = {},
            buttonTextResId = R.string.cancel,
            isFullscreen = false,
            error = null,
            sideEffect = emptyFlow(),
            onNavigate = {},
            onRefresh = {},
        )
    }
}

/**
 * This preview is the same except that showCancelButton = true, which shows the two equal-width
 * buttons.
 */
@Preview
@Composable
fun ListActionScreenPreview2() {
    AppTheme(darkTheme = false) {
        ListActionScreen(
            titleResId = R.string.cancel,
            subtitleResId = R.string.cancel,
            iconResId = R.string.cancel,
            onAction = {},
            buttonTextResId = R.string.cancel,
            showCancelButton = true,
            isFullscreen = false,
            error = null,
            sideEffect = emptyFlow(),
            onNavigate = {},
            onRefresh = {},
        )
    }
}
