package search.screen

import kotlin.jvm.internal.Lambda
import ru.sylavan.app.presentation.search.model.SearchBrand
import unnamed.StringFormat2

class BrandItemKey(arity: Int) : Lambda<Any>(arity), (SearchBrand) -> Any {
    override fun invoke(brandItem: SearchBrand): Any = StringFormat2.concat("brandItem", brandItem.brand.id)
    companion object {
        @JvmField
        val instance = BrandItemKey(1)
    }
}
