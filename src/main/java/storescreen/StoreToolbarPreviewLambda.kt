/*
 * Renders StoreToolbarPreview with no arguments when invoked.
 */
package storescreen

import androidx.compose.runtime.Composable
import ru.sylavan.app.presentation.stores.store.ds.StoreToolbarPreview

class StoreToolbarPreviewLambda {
    @Composable
    operator fun invoke()= StoreToolbarPreview()
}
