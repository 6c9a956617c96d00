/*
 * Composable content for one shopping list row: it renders ShoppingListProductViewDS from a
 * ShoppingListProduct, its LocalProduct, the optional app context and the current quantity state.
 * Raw callbacks are adapted before they are handed down. The checked callback is bound to this
 * product through ProductBoundBooleanCallback, and deletion is wrapped in
 * ProductCallbackAndCloseItems so that the fragment's revealed items close after the delete
 * callback runs. Recomposition follows the same changed/skipping test as ComposableContentWrapper.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function4
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.model.IsAdultSpecified
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.domain.model.ShoppingListProduct
import ru.sylavan.app.domain.model.context.AppContext
import ru.sylavan.app.domain.model.formPriceRepresentation

/**
 * All fields are fixed at construction, but valueState is read inside invoke, so quantity updates
 * reach the row when this content recomposes.
 */
private class ShoppingListProductContent(
    private val onItemClick: Function1<ShoppingListProduct, Unit>,
    private val onProductChecked: Function2<ShoppingListProduct, Boolean, Unit>,
    private val onProductDelete: Function1<ShoppingListProduct, Unit>,
    private val fragment: ShoppingListMainFragmentDS,
    private val product: ShoppingListProduct,
    private val valueState: State<String>,
    private val localProduct: LocalProduct,
    private val context: AppContext?,
    private val onAdultConfirmed: Function0<Unit>,
    private val isAdultConfirmer: Function2<IsAdultSpecified, Function0<Unit>, Boolean>,
    private val onQuantityChanged: Function4<ShoppingListProduct, Boolean, Double, ChangeQuantityVariant, Unit>
) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if (changed and 0x000b != 0x0002 || !composer.skipping) {
            // Nullable inputs get defaults here: a missing perUnitText or previewImage becomes an
            // empty string, an unknown isAdult counts as false, and a null context counts as
            // offline. showCheckBox and isVisibleTitle are always true, and promotions stay null
            // when the product has none.
            ShoppingListProductViewDS(
                perUnitText = localProduct.perUnitText ?: "",
                isDone = product.isDone(),
                product = product,
                priceRepresentation = product.formPriceRepresentation(),
                isAdult = product.shortProduct.isAdult ?: false,
                showCheckBox = true,
                isChecked = ProductBoundBooleanCallback(onProductChecked, product),
                onProductDelete = ProductCallbackAndCloseItems(onProductDelete, product, fragment),
                promotions = product.shortProduct.localProduct.promotions?.let { bk.a_2.c(it) },
                isOnline = context?.isOnlineContext() ?: false,
                isAdultConfirmer = isAdultConfirmer,
                onAdultConfirmed = onAdultConfirmed,
                onQuantityChanged = onQuantityChanged,
                onCheckedChanged = NoOpProductBooleanCallback,
                onItemClick = onItemClick,
                quantity = valueState.value,
                title = product.shortProduct.name,
                image = product.shortProduct.previewImage ?: "",
                isVisibleTitle = true,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
