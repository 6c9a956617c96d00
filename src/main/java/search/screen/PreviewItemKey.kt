/*
 * Keys a product preview as "previewItem" plus its product id; the index argument is ignored, so
 * moving an item keeps its key.
 */
package search.screen

import kotlin.jvm.internal.Lambda
import ru.sylavan.app.presentation.search.model.SearchProductPreview

class PreviewItemKey(arity: Int) : Lambda<Any>(arity), Function2<Int, SearchProductPreview, Any> {
    override fun invoke(index: Int, previewItem: SearchProductPreview): Any =
        "previewItem" + previewItem.productPreview.id
    companion object {
        @JvmField
        val instance = PreviewItemKey(2)
    }
}
