/*
 * Fills the merge sheet's lazy list: one total item comes first, then one indexed item per product
 * of the basket solution, keyed by product id through BasketProductIdSelector and built from the
 * screen's item classes.
 */
package app.velrerex

import androidx.compose.foundation.lazy.LazyListScope
import ru.sylavan.app.presentation.main.shoppinglist.basketsolution.velrerex.ds.VelreRexBottomSheetDS
import ru.sylavan.app.presentation.main.shoppinglist.basketsolution.velrerex.ds.`VelreRexBottomSheetDS$VelreRexScreen$3$1$1$invoke$$inlined$itemsIndexed$default$1`
import ru.sylavan.app.presentation.main.shoppinglist.basketsolution.velrerex.ds.`VelreRexBottomSheetDS$VelreRexScreen$3$1$1$invoke$$inlined$itemsIndexed$default$2`
import ru.sylavan.app.presentation.main.shoppinglist.basketsolution.velrerex.ds.`VelreRexBottomSheetDS$VelreRexScreen$3$1$1$invoke$$inlined$itemsIndexed$default$3`
import ru.sylavan.app.presentation.main.shoppinglist.basketsolution.velrerex.ds.BasketUiState

fun LazyListScope.VelreRexLazyContent(
    state: BasketUiState,
    screen: VelreRexBottomSheetDS,
) {
    // The total item is always added, so the list has at least one entry even with no products.
    item { VelreRexTotalItem(state, screen) }
    // A missing basket solution or product list falls back to an empty list, leaving only the
    // total item.
    val products = state.basketSolution?.products ?: emptyList()
    // Indexed product items keyed by product id; key, content type and item content come from the screen's item classes
    b(
        products.size,
        `VelreRexBottomSheetDS$VelreRexScreen$3$1$1$invoke$$inlined$itemsIndexed$default$1`(
            BasketProductIdSelector,
            products
        ),
        `VelreRexBottomSheetDS$VelreRexScreen$3$1$1$invoke$$inlined$itemsIndexed$default$2`(products),
        p2.a_2(
            -1091073711,
            true,
            `VelreRexBottomSheetDS$VelreRexScreen$3$1$1$invoke$$inlined$itemsIndexed$default$3`(products)
        ),
    )
}
