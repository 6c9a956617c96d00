/*
 * Turns a brand entry into a key string, "brandItem" followed by its brand id, through one shared
 * instance.
 */
package search.screen

import kotlin.jvm.internal.Lambda
import ru.sylavan.app.presentation.search.model.SearchBrand

class BrandItemKey(arity: Int) : Lambda<Any>(arity), (SearchBrand) -> Any {
    override fun invoke(brandItem: SearchBrand): Any = "brandItem" + brandItem.brand.id
    companion object {
        @JvmField
        val instance = BrandItemKey(1)
    }
}
