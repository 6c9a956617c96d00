/*
 * Immutable state for the product info view: attribute groups, an optional shelf-life group,
 * vendor code, name and energy data, with isInconsistent fixed to false.
 */
package ru.sylavan.app.presentation.product.info.ds

import kotlinx.collections.immutable.ImmutableList
import ru.sylavan.app.data.model.response.secondlevel.FoodEnergy
import ru.sylavan.app.designsystem.mvi.CommonUiState

data class ProductInfoUIState(
    val attributeGroups: ImmutableList<ProductGroupAttributeUI>,
    val shelfLife: ProductGroupAttributeUI?,
    val vendorCode: String,
    val name: String,
    val foodEnergy: FoodEnergy?,

) : CommonUiState {
    override fun isInconsistent(): Boolean = false
}
