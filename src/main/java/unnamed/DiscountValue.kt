/*
 * Always shows the discount text and tags it with "discount" plus contentDescription.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.LocalAppColors
import app.theme.LocalAppTheme
import app.ui.compose.withIndexedTag

@Composable
fun DiscountValue(
    contentDescription: String?,
    text: String
) {
    Text(
        text = text,
        style = LocalAppTheme.current.titleH3,
        modifier = Modifier.withIndexedTag(
            baseTag = "discount",
            prefix = contentDescription.orEmpty()
        ),
        color = LocalAppColors.current.primaryBlack
    )
}
