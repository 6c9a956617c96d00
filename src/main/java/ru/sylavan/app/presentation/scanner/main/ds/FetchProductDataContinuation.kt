/*
 * Looks up a scanned barcode in the catalog for the current store and publishes the outcome to the
 * view model's observers.
 */
package ru.sylavan.app.presentation.scanner.main.ds

import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.domain.catalog.AdultPermissionProvider
import ru.sylavan.app.presentation.scanner.main.ScanResult
import ru.sylavan.app.presentation.scanner.model.ScannerState

internal class FetchProductDataContinuation(
    private val owner: ScannerViewModelDS,
    private val ean: String,
) {
    suspend operator fun invoke() {
        // A blank store id is filled once from the favorite store, and later lookups reuse that
        // stored value.
        if (owner.storeId.isBlank()) {
            owner.storeId = owner.storesInteractor.getFavoriteStoreId().toString()
        }

        val product: ProductEntity? = owner.catalogInteractor.getProductByEan(ean, owner.storeId)
        // The scanner freezes once the lookup returns, whether or not a product was found.
        owner.setState(ScannerState.FREEZING)

        if (product == null) {
            owner.trackProductNotFound()
            owner.screenState.emit(ScannerDisplay.BarcodeNotFound)
        } else {
            owner.trackProductFound()
            val resultId = owner.sessionStore.save(product)
            // A product is restricted only when it is marked adult and adult permission is off; a
            // null isAdult counts as not adult.
            val result = if (product.isAdult == true && !AdultPermissionProvider.permission) {
                ScanResult.RestrictedProduct(resultId)
            } else {
                ScanResult.ReadyToShowProduct(resultId)
            }
            owner.scanResultLiveData.postValue(result)
        }
    }
}
