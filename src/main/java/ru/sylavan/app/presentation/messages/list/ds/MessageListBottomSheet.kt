/*
 * Draws the action bar shown while the message list is in edit mode. It is a themed surface
 * holding a row of three equal-width buttons: select all, mark read and delete. The select-all
 * button takes its title and icon from the parameters and is always enabled. The other two use
 * fixed string and drawable resources and are enabled by the parameters' flags. Their colors are
 * chosen by resolveButtonColors before layout, and the private RowScope.Button wrapper turns each
 * action into a Material3 Button showing an icon and a label.
 */
package ru.sylavan.app.presentation.messages.list.ds

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ru.sylavan.app.R
import app.theme.AppDimens
import app.theme.AppPaddings
import theme.AppTheme
import app.ui.compose.withIndexedTag

@Composable
fun MessageListBottomSheet(
    modifier: Modifier = Modifier,
    parameters: MessageListBottomSheetParameters,
    frSelectAll: () -> Unit,
    frMark: () -> Unit,
    frDelete: () -> Unit,
) {
    // Each pair is (icon tint, text color). The first value is named a container color, but
    // RowScope.Button uses it to tint the icon, not as the button background.
    val (markContainerColor, markContentColor) = parameters.isMarkReadEnabled.resolveButtonColors()
    val (deleteContainerColor, deleteContentColor) = parameters.isDeleteEnabled.resolveButtonColors()

    Surface(
        modifier = modifier,
        shape = AppTheme.shapes.bottomSheet,
        color = AppTheme.colors.primaryLvl1,
        contentColor = AppTheme.colors.primaryLvl1,
        shadowElevation = AppDimens.bottomSheetElevation,
    ) {
        Row(
            modifier = Modifier
                .height(AppDimens.bottomSheetHeight)
                .fillMaxWidth()
                .padding(top = AppPaddings.bottomSheetTop, bottom = AppPaddings.bottomSheetBottom),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // No enabled flag or colors are passed, so the defaults apply: enabled, orange icon,
            // black text.
            Button(
                onClick = frSelectAll,
                title = parameters.selectAllTitle,
                iconRes = parameters.selectAllIcon,
            )
            Button(
                onClick = frMark,
                title = stringResource(R.string.bottom_sheet_mark_all),
                iconRes = R.drawable.ic_notification_check,
                enabled = parameters.isMarkReadEnabled,
                containerColor = markContainerColor,
                contentColor = markContentColor
            )
            Button(
                onClick = frDelete,
                title = stringResource(R.string.delete),
                iconRes = R.drawable.ic_cart_trash,
                enabled = parameters.isDeleteEnabled,
                containerColor = deleteContainerColor,
                contentColor = deleteContentColor
            )
        }
    }
}

/**
 * Being a RowScope extension lets it apply weight(1f), so the three buttons split the row width
 * equally. Inside, the call resolves to the Material3 Button, because it passes colors,
 * contentPadding and a content lambda, which this function does not accept.
 */
@Composable
private fun RowScope.Button(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    title: String,
    iconRes: Int,
    enabled: Boolean = true,
    containerColor: Color = AppTheme.colors.regularOrange,
    contentColor: Color = AppTheme.colors.primaryBlack,
) {
    // The background is primaryLvl1 whether the button is enabled or disabled, so it blends into
    // the surface. Only the icon and text colors show the enabled state.
    Button(
        onClick = onClick,
        modifier = modifier.weight(1f).fillMaxHeight().withIndexedTag("bs_button", title),
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            containerColor = AppTheme.colors.primaryLvl1,
            disabledContainerColor = AppTheme.colors.primaryLvl1,
        ),
        contentPadding = PaddingValues(AppPaddings.button),
    ) {
        // The icon has no content description of its own; the title text next to it names the
        // action.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            tint = containerColor,
        )
        // An explicit color overrides the content color Material3 would apply to a disabled
        // button. The grey look of a disabled action therefore comes only from
        // resolveButtonColors.
        Text(text = title, color = contentColor)
    }
}

@Preview
@Composable
private fun MessageListBottomSheetPreview() {
    AppTheme(darkTheme = false) {
    }
}

// Icon and text colors of an action, depending on whether it is enabled
@Composable
private fun Boolean.resolveButtonColors(): Pair<Color, Color> {
    return if (this) AppTheme.colors.regularOrange to AppTheme.colors.primaryBlack else AppTheme.colors.inactive to AppTheme.colors.inactive
}
