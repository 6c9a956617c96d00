/*
 * Renders the product's weight as grey body text, inset by the medium horizontal padding and
 * carrying a test tag for UI tests.
 */
package productscreen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppPaddings
import app.theme.AppThemeLocal
import app.theme.LocalAppTheme
import app.ui.compose.withTestTag
import ru.sylavan.app.presentation.product.root.designsystem.ProductUIState

internal class ProductWeightItem(private val state: ProductUIState) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        Text(
            text = state.productWeight.orEmpty(),
            modifier = Modifier
                .withTestTag("textView_weight")
                .padding(horizontal = AppPaddings.medium),
            style = LocalAppTheme.current.bodyB2,
            color = AppThemeLocal.AppColorsKey.current.regularGrey,
        )
    }
}
