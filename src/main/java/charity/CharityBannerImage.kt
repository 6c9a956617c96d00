/*
 * Shows the charity banner picture at full width, scaled to fit, with the product placeholder used
 * both while loading and on error.
 */
package charity

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.ui.compose.withTestTag
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.imageloading.GlobusAsyncImage
import ru.sylavan.app.domain.model.CharityConfig

internal class CharityBannerImage(private val config: CharityConfig?) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        GlobusAsyncImage(
            modifier = Modifier.fillMaxWidth().withTestTag("charity_banner"),
            url = config?.image.orEmpty(),
            contentScale = ContentScale.Fit,
            placeholderRes = R.drawable.ic_product_placeholder,
            errorRes = R.drawable.ic_product_placeholder
        )
    }
}
