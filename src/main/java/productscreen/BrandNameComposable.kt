package productscreen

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

/**
 * Brand row of the product card; a tap opens the brand's product list.
 */
@Composable
internal fun BrandNameComposable(
    onBrandClick: (ProductEntity?) -> Unit,
    uiState: ProductUIState,
) {
    TitleAndSubtitle(
        modifier = Modifier.withTestTag("brand"),
        title = AnnotatedString(stringResource(R.string.brand)),
        textBottom = AnnotatedString(uiState.brandName.orEmpty()),
        iconRes = R.drawable.ic_right_big,
        showDivider = true,
        onClick = remember(onBrandClick, uiState) {
            ProductEntityClickAction(onBrandClick, uiState)
        },
    )
}
