package theme

import androidx.compose.ui.unit.dp
import app.theme.AppDimens

/* Sizes of the search result skeleton row (SearchScreenSkeleton): image, gaps and bar heights. */

/** Height of the first text bar and corner radius of every bar. */
val BaseSize = 16.dp

/** Gap between the image and the text bars. */
val ContentSpacing = 12.dp

/** The same size as a product image in the results. */
val ImageSize = AppDimens.productImageSize

/** Gap under each text bar. */
val LineSpacing = 8.dp

val SecondLineHeight = 12.dp

val ThirdLineHeight = 20.dp
