/*
 * Shows the product's information text as dark-grey titled info after a medium spacer. It appears
 * only for the two piece-based package types and only when the text is not blank.
 */
package productscreen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.infobanner.TitledInfo
import app.theme.AppPaddings
import app.theme.AppThemeLocal
import app.ui.compose.paddedSpacer
import ru.sylavan.app.presentation.product.root.designsystem.ProductUIState

internal class ProductInformationItem(private val state: ProductUIState) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Both checks must hold. Any other package type, or a null or blank text, renders nothing,
        // including the spacer.
        if (
            (state.packageType in listOf("weight-by-piece", "piece")) &&
            state.informationText?.isNotBlank() == true
        ) {
            // One medium value sets both the spacer size and the horizontal inset.
            val paddings = AppPaddings.medium
            paddedSpacer(size = paddings)
            TitledInfo(
                modifier = Modifier.padding(horizontal = paddings),
                title = state.informationText,
                color = AppThemeLocal.AppColorsKey.current.regularDarkGrey
            )
        }
    }
}
