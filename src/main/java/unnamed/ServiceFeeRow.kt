/*
 * Shows the service fee label followed by an info icon in a single row. Only the icon gets a test
 * tag, made from "info_ic" and the info argument, so the icon can be located separately from the
 * text.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.theme.AppDimens
import theme.LocalAppColors
import app.theme.LocalAppTheme
import app.ui.compose.HorizontalSpacer
import app.ui.compose.withIndexedTag
import androidx.compose.ui.res.stringResource
import ru.sylavan.app.R

@Composable
fun ServiceFeeRow(
    info: String?
) {
    Row(
        modifier = Modifier.wrapContentWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.service_fee),
            style = LocalAppTheme.current.bodyB2,
            color = LocalAppColors.current.primaryBlack
        )
        HorizontalSpacer(
            width = AppDimens.iconSpacing
        )

        // No contentDescription, so accessibility services skip the icon; a null info gives the
        // tag an empty prefix.
        Image(
            painter = painterResource(R.drawable.ic_info),
            contentDescription = null,
            modifier = Modifier.withIndexedTag(
                baseTag = "info_ic",
                prefix = info.orEmpty()
            )
        )
    }
}
