package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.r
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.theme.AppDimens
import theme.LocalAppColors
import app.theme.LocalAppTheme
import app.ui.compose.SizedSpacer
import app.ui.compose.withIndexedTag
import app.ui.res.StringResources
import ru.sylavan.app.R

@Composable
fun ServiceFeeRow(
    info: String?
) {
    // The fee label, a spacer and an info icon sit in one row with the icon last.
    Row(
        modifier = Modifier.r(),
        horizontalArrangement = Arrangement.e,
        verticalAlignment = Alignment.l
    ) {
        Text(
            text = StringResources.get(R.string.service_fee),
            style = LocalAppTheme.current.bodyB2,
            color = LocalAppColors.current.primaryBlack
        )
        SizedSpacer(
            size = AppDimens.iconSpacing
        )

        // The icon has no content description, so screen readers skip it; info is used only for
        // the "info_ic" tag.
        Image(
            painter = painterResource(R.drawable.ic_info),
            contentDescription = null,
            modifier = Modifier.withIndexedTag(
                prefix = "info_ic",
                backendInfo = info
            )
        )
    }
}
