/*
 * Shows the service fee amount text with a tag built from "service_fee" and the serviceFee
 * argument.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.LocalAppColors
import app.theme.LocalAppTheme
import app.ui.compose.withIndexedTag

@Composable
fun ServiceFeeAmount(
    serviceFee: String?, text: String
) {
    Text(
        text = text,
        style = LocalAppTheme.current.titleH3,
        modifier = Modifier.withIndexedTag("service_fee", serviceFee.orEmpty()),
        color = LocalAppColors.current.primaryBlack
    )
}
