/*
 * No-argument action that, when run, hands the captured preview product's id, then its name, then
 * the stored index to onSearchClick.
 */
package search.screen

import kotlin.jvm.internal.Lambda
import ru.sylavan.app.presentation.search.model.SearchProductPreview

class PreviewAddToCartAction(
    @JvmField val onSearchClick: (String, String, Int) -> Unit,
    @JvmField val preview: SearchProductPreview,
    @JvmField val index: Int,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        onSearchClick(
            preview.productPreview.id,
            preview.productPreview.name,
            index,
        )
    }
}
