/*
 * Turns a carousel response into display tapes split into two lists. Each tape's distinct products
 * first seed the basket picker's fallback quantity, then are wrapped with their badges and an idle
 * picker state, and the list goes through the suspend transform. The view model picks a combo type
 * from all built tapes, and the result separates tapes of that type from the rest.
 */
package productscreen

import ru.sylavan.app.data.model.response.ProductCarouselEntity
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import ru.sylavan.app.presentation.product.root.adapter.CarouselEntityWithCacheData
import ru.sylavan.app.presentation.product.root.designsystem.ProductViewModelDS

public class CarouselBadgeBuilderCoroutine(
    private val entity: ProductCarouselEntity,
    private val viewModel: ProductViewModelDS,
    private val transform: suspend (List<ProductEntityWithBadgeCacheData>) -> List<ProductEntityWithBadgeCacheData>,
    private val badgesByProduct: Map<ProductEntity, Map<String, Result<Unit>>>,
) {
    public suspend fun run(): Pair<List<CarouselEntityWithCacheData>, List<CarouselEntityWithCacheData>> {
        val tapes = entity.tapes.mapIndexed { index, tape ->
            // Products repeated within a tape are dropped by id.
            val products = tape.products.distinctBy { it.id }.map { product ->
                viewModel.carouselQuantityInBasketPickerController
                    .postUpdateFallbackValue(viewModel, product.id, product.quantity)
                // A product missing from badgesByProduct gets an empty badge map.
                ProductEntityWithBadgeCacheData(
                    product,
                    badgesByProduct[product] ?: emptyMap(),
                    viewModel.carouselQuantityInBasketPickerController.getIdlePickerState(product.quantity),
                )
            }
            val withBadges = transform(products)
            // Positions are one-based, so the third tape gets 3; height comes from the first
            // transformed item, or 0 if transform returns an empty list.
            CarouselEntityWithCacheData(
                tape.type,
                tape.name,
                tape.deeplink,
                tape.categoryId?.toString(),
                withBadges,
                index + 1,
                withBadges.firstOrNull()?.item?.viewHolderHeight ?: 0,
            )
        }
        val comboType = viewModel.getComboType(tapes)
        // Tapes of the combo type go first, all others second.
        return tapes.partition { it.type == comboType }
    }
}
