/*
 * Pointer-input block that waits for tap gestures and reports only long presses on the product
 * name, through a callback built from the handler and the state.
 */
package productscreen

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import ru.sylavan.app.presentation.product.root.designsystem.ProductUIState

class ProductNameInputCoroutine(
    private val onNameClick: (String) -> Unit,
    private val productState: ProductUIState,
) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(pointerScope: PointerInputScope) {
        pointerScope.detectTapGestures(onLongPress = ProductNameInputCallback(onNameClick, productState))
    }
}
