/*
 * Shows the product's brand as a clickable title-and-subtitle row with a brand icon and a test
 * tag, falling back to an empty subtitle when the brand name is null.
 */
package productscreen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import app.ui.TitleAndSubtitle
import app.ui.compose.withTestTag
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.presentation.product.root.designsystem.ProductUIState

@Composable
fun LazyItemScope.BrandNameComposable(
    onBrandClick: (ProductEntity?) -> Unit,
    uiState: ProductUIState,
) {
    TitleAndSubtitle(
        modifier = Modifier.withTestTag("brandName"),
        title = AnnotatedString(stringResource(R.string.brand)),
        textBottom = AnnotatedString(uiState.brandName.orEmpty()),
        iconRes = R.drawable.ic_brand_icon,
        onClick = remember(onBrandClick, uiState) {
            // The click action is remembered and rebuilt only when the handler or the state object
            // changes, so recompositions with the same inputs reuse one instance.
            ProductEntityCallbackAction(
                onEntityClick = onBrandClick,
                state = uiState,
            )
        },
    )
}
