/*
 * Carries one product-screen update in one of three shapes: a product alone, a carousel alone, or
 * both together. Every shape passes isNewVariant to the shared base, and the two shapes that hold
 * a product also carry isInitializing.
 */
package ru.sylavan.app.presentation.product.root

import ru.sylavan.app.data.model.response.ProductCarouselEntity
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity

sealed class ProductFragmentUpdateData(val isNewVariant: Boolean) {
    class ProductData(
        val product: ProductEntity, isNewVariant: Boolean,
        val isInitializing: Boolean,
    ) : ProductFragmentUpdateData(isNewVariant)
    class CarouselData(
        val carousel: ProductCarouselEntity, isNewVariant: Boolean
        ) : ProductFragmentUpdateData(isNewVariant)
    class CarouselAndProductData(
        val carousel: ProductCarouselEntity, val product: ProductEntity, isNewVariant: Boolean,
        val isInitializing: Boolean,
    ) : ProductFragmentUpdateData(isNewVariant)
}
