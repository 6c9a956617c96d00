package ru.sylavan.app.presentation.main.catalog.firstlevel.ds.model

import ru.sylavan.app.domain.model.Category
import ru.sylavan.app.domain.model.Colspan
import ru.sylavan.app.presentation.advertisingerid.BannerAdvertisingMarkingBusinessEntity
import ru.sylavan.app.presentation.model.ProductListParameters

/**
 * UI copy of a domain Category. It is both a row cell and trackable, so analytics can read
 * analyticParams from any cell that has them.
 */
data class CategoryRowItem(
    val name: String?,
    val categoryId: String,
    val bannerId: String?,
    val imageUrl: String?,
    val colspan: Colspan,
    val linkType: ProductListParameters.LinkType,
    val advertisingMarking: BannerAdvertisingMarkingBusinessEntity?,
    override val analyticParams: Map<String, String>?,
) : CategoryRowCell, FirstLevelTrackable {

    companion object {
        /**
         * Copies every field one-to-one with no defaults or filtering, so null name, image or
         * banner values pass straight through to the UI.
         */
        fun Category.toUICategory(): CategoryRowItem {
            return CategoryRowItem(
                name = this.name,
                categoryId = this.categoryId,
                bannerId = this.bannerId,
                imageUrl = this.imageUrl,
                colspan = this.colspan,
                linkType = this.linkType,
                advertisingMarking = this.advertisingMarking,
                analyticParams = this.analyticParams
            )
        }
    }
}
