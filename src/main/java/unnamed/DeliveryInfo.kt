/*
 * Shows the delivery text with a tag built from the delivery date.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.LocalAppColors
import app.theme.LocalAppTheme
import app.ui.compose.withIndexedTag

@Composable
fun DeliveryInfo(
    text: String?,
    deliveryDate: String?
) {
    // A null text renders nothing; a null deliveryDate still renders the text, and the tag gets an
    // empty string instead.
    text?.let { safe ->
        Text(
            text = safe,
            style = LocalAppTheme.current.titleH3,
            modifier = Modifier.withIndexedTag("delivery", deliveryDate.orEmpty()),
            color = LocalAppColors.current.primaryBlack
        )
    }
}
