/*
 * Draws a rounded light-grey hint row with an info icon tinted by the given colour, a small gap
 * and the title text, all vertically centred. The caller's modifier comes first in the chain, so
 * any size or outer padding it sets lies outside the grey background.
 */
package app.infobanner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.theme.AppDimens
import theme.LocalAppColors
import theme.AppTheme
import ru.sylavan.app.R

@Composable
fun TitledInfo(
    modifier: Modifier = Modifier,
    title: String,
    color: Color = LocalAppColors.current.regularOrange,
) {

    // Background is applied before padding, so the padding sits inside the grey shape; the end
    // side uses AppDimens.padding while the other three sides use AppDimens.spacing.
    val coloredInfoModifier =
        modifier
            .background(AppTheme.colors.primaryUltraLightGrey, AppTheme.shapes.smallBages)
            .padding(
                start = AppDimens.spacing,
                top = AppDimens.spacing,
                end = AppDimens.padding,
                bottom = AppDimens.spacing,
            )

    Row(
        modifier = coloredInfoModifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        Icon(
            painter = painterResource(R.drawable.ic_info),
            contentDescription = null,
            tint = color
        )

        Spacer(modifier = Modifier.size(AppDimens.spacing))

        // Weight 1f gives the text whatever width is left after the icon and the gap.
        Text(
            modifier = Modifier.weight(1f),
            text = title,
            color = AppTheme.colors.regularDarkGrey,
            style = AppTheme.typography.hintC4,
        )
    }
}
