/*
 * Exposes product info state derived from the shared ProductFlowViewModel. Every product emitted
 * by its productLiveData passes through a private mapper that produces a ProductInfoUIState. The
 * refresh handler has an empty body, and full-screen error reporting is fixed to false, so the
 * mapped LiveData is the only state this view model holds.
 */
package ru.sylavan.app.presentation.product.info.ds

import androidx.lifecycle.map
import kotlinx.collections.immutable.toImmutableList
import kotlin.jvm.functions.Function1
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.presentation.product.ProductFlowViewModel

class ProductInfoViewModelDS(flowViewModel: ProductFlowViewModel) : BaseComposeViewModelDS() {

    /**
     * The LiveData map applies the mapper object to each product value, including null, so
     * observers always receive a non-null state.
     */
    val uiState = flowViewModel.productLiveData.map { ProductInfoStateMapper(it) }

    override fun onRefreshClick() {
    }

    override fun isFullscreenError(): () -> Boolean = FullscreenErrorFalse

    // Builds the screen state from the product; groups without attributes are skipped
    private object ProductInfoStateMapper : Function1<ProductEntity?, ProductInfoUIState> {
        override fun invoke(entity: ProductEntity?): ProductInfoUIState {
            // A null entity yields an empty attributeGroups list, empty strings, and null
            // shelfLife and foodEnergy. For example, two groups where one has zero attributes give
            // a one-element attributeGroups.
            return ProductInfoUIState(
                attributeGroups = entity?.attributeGroups
                    ?.filter {
                        it.productAttributes.isNotEmpty()
                    }
                    ?.map {
                        ProductGroupAttributeUI(
                            name = it.name,
                            productAttributes = it.productAttributes.map { attribute ->
                                ProductAttributeUI(
                                    id = attribute.id,
                                    name = attribute.name,
                                    value = attribute.value.toImmutableList(),
                                    isPrimary = attribute.isPrimary
                                )
                            }.toImmutableList()
                        )
                    }.orEmpty().toImmutableList(),
                shelfLife = entity?.shelfLife?.let { info ->
                    takeIf { info.productAttributes.isNotEmpty() }
                        ?.let {
                            // Reached only when the shelf-life group has attributes: takeIf on the
                            // mapper itself returns null otherwise, leaving shelfLife null.
                            ProductGroupAttributeUI(
                                name = info.name,
                                productAttributes = info.productAttributes.map { attribute ->
                                    ProductAttributeUI(
                                        id = attribute.id,
                                        name = attribute.name,
                                        value = attribute.value.toImmutableList(),
                                        isPrimary = attribute.isPrimary
                                    )
                                }.toImmutableList(),
                            )
                        }
                },
                vendorCode = entity?.vendorCode.orEmpty(),
                name = entity?.name.orEmpty(),
                foodEnergy = entity?.foodEnergy,
            )
        }
    }

    /**
     * A single instance is returned by isFullscreenError, so callers always get the same function,
     * and it always reports false.
     */
    private object FullscreenErrorFalse : () -> Boolean {
        override fun invoke(): Boolean {
            return false
        }
    }

}
