/*
 * Shows the bonuses spent on an order as a red minus amount next to a red bonus icon.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.theme.AppDimens
import theme.LocalAppColors
import app.theme.LocalAppTheme
import app.ui.compose.HorizontalSpacer
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.order.Summary
import ru.sylavan.app.util.NumbersFormatter

@Composable
fun BonusesConsumedRow(summary: Summary) {
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // A null bonusesConsume is formatted as 0.0, so the row still shows a minus sign before
        // the formatted zero instead of disappearing.
        Text(
            text = "-" + NumbersFormatter.formatPrice(
                summary.bonusesConsume
                    ?: 0.0
            ),
            style = LocalAppTheme.current.titleH3,
            color = LocalAppColors.current.primaryRed
        )

        HorizontalSpacer(AppDimens.iconSpacing)

        // The icon has no contentDescription, so accessibility services treat it as decorative and
        // read only the amount.
        Icon(
            painter = painterResource(id = R.drawable.ic_plus_bonus),
            contentDescription = null,
            tint = LocalAppColors.current.primaryRed
        )
    }
}
