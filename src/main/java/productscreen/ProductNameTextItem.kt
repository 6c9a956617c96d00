/*
 * Displays the product name as title-styled text in a lazy list item and routes long presses on it
 * to the name handler. A null name renders as empty text.
 */
package productscreen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import app.theme.AppPaddings
import app.theme.LocalAppTheme
import app.ui.compose.withTestTag
import ru.sylavan.app.presentation.product.root.designsystem.ProductUIState

class ProductNameTextItem(
    private val onNameClick: (String) -> Unit,
    private val state: ProductUIState,
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        Text(
            text = state.productName.orEmpty(),
            modifier = Modifier.withTestTag("textView_name")
                .padding(horizontal = AppPaddings.horizontal)
                .padding(top = AppPaddings.vertical)
                .pointerInput(onNameClick, state, remember(onNameClick, state) {
                    ProductNameInputCoroutine(onNameClick, state)
                }),
            style = LocalAppTheme.current.title,
        )
    }
}
