/*
 * Lays out a vertical advertising block: a title, a fixed advertiser heading with the subtitle
 * beneath it, then a row pairing a fixed label with the footer text. Null arguments become empty
 * text instead of being left out, so the layout and spacing stay the same whatever is passed.
 */
package app.advertising

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import app.theme.AppDimens
import theme.LocalAppColors
import theme.LocalAppTypography

import app.ui.compose.paddedSpacer

import theme.AppTheme

import androidx.compose.foundation.text.selection.SelectionContainer

import ru.sylavan.app.R

@Composable
fun AdvertisingEridContent(title: String?, subtitle: String?, footer: String?) {
    Column(modifier = Modifier) {
        Text(
            text = title.orEmpty(),
            style = AppTheme.typography.titleH2,
            color = AppTheme.colors.textPrimary,
        )
        paddedSpacer(size = AppDimens.spacingLarge)
        Text(
            text = stringResource(R.string.about_advertiser),
            style = AppTheme.typography.bodyB1,
            color = AppTheme.colors.textPrimary,
        )
        Text(
            text = subtitle.orEmpty(),
            style = AppTheme.typography.titleH2,
            color = AppTheme.colors.textPrimary,
        )
        paddedSpacer(size = AppDimens.spacingMedium)
        Row(modifier = Modifier) {
            Text(
                text = stringResource(R.string.erid_dummy),
                style = AppTheme.typography.titleH2,
                color = AppTheme.colors.textSecondary,
            )
            // Only the footer sits in a selection container, so it is the one text the user can
            // select and copy. It reads typography and colors through the composition locals
            // directly instead of through AppTheme.
            SelectionContainer {
                Text(
                    text = footer.orEmpty(),
                    style = LocalAppTypography.current.titleH2,
                    color = LocalAppColors.current.textSecondary,
                )
            }
        }
        paddedSpacer(size = AppDimens.spacingLarge)
    }
}
