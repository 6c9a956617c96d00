package productscreen

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.sylavan.app.presentation.product.model.ImageItem
import ru.sylavan.app.presentation.product.root.designsystem.DetailedProductImages
import ru.sylavan.app.presentation.product.root.designsystem.ProductUIState
import ru.sylavan.app.domain.catalog.AdultPermissionProvider
import ru.sylavan.app.presentation.product.root.ds.additionalinfo.AdditionalInfo
import ru.sylavan.app.presentation.product.root.ds.additionalinfo.AdditionalInfoDataItem

/**
 * The product's image pager; a tap opens the image viewer with the detailed images.
 */
@Composable
internal fun ProductImagesItem(
    imageLoader: PagerState,
    uiState: ProductUIState,
    onImagesClick: (ArrayList<ImageItem>) -> Unit,
) {
    val isBlurred = uiState.isAdult && !AdultPermissionProvider.permission
    DetailedProductImages(
        Modifier,
        imageLoader,
        uiState.images,
        isBlurred,
        !isBlurred,
        ShowImagesAction(onImagesClick, uiState),
    )
}

/**
 * The purchase conditions and charity rows under the price; a tap on a row goes to its link.
 */
@Composable
internal fun AdditionalInfoItem(
    uiState: ProductUIState,
    onAdditionalInfoClick: (AdditionalInfoDataItem) -> Unit,
) {
    if (uiState.additionalInfoItems.isNotEmpty()) {
        AdditionalInfo(
            additionalInfoItems = uiState.additionalInfoItems,
            onItemClick = onAdditionalInfoClick,
        )
    }
}
