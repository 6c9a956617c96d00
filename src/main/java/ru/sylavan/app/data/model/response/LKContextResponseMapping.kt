/*
 * Maps the LK context response and its nested store and purchase-method responses to domain
 * models. The LK context mapper calls the smaller mappers for each nested part and also scans the
 * purchase methods to find the selected one.
 */
@file:JvmName("LKContextResponseKt")

package ru.sylavan.app.data.model.response

import ru.sylavan.app.domain.model.LkContext
import ru.sylavan.app.domain.model.PurchaseMethods
import ru.sylavan.app.domain.model.SavedStore

/**
 * A null schedule is replaced by an empty value, so the domain store never holds null there.
 */
fun SavedStoreResponse.toDomainModel() = SavedStore(
    name = name,
    address = address,
    schedule = schedule.orEmpty()
)

/**
 * Arguments are passed by position, so their order must match the PurchaseMethods constructor.
 */
fun PurchaseMethodResponse.toDomainModel() = PurchaseMethods(
    applied,
    type,
    name
)

fun LKContextResponse.toDomainModel(): LkContext {
    // The last applied purchase method wins; 0 when none is applied
    var selectedPurchaseMethod = 0
    for (response in purchaseMethods) {
        if (response.applied) {
            selectedPurchaseMethod = response.type
        }
    }
    // Saved addresses are sorted by id from highest to lowest, so ids 3, 7, 5 come out as 7, 5, 3.
    // address and pvzSaved are mapped only when present, but savedStore is always mapped.
    return LkContext(
        purchaseMethods = purchaseMethods.map { it.toDomainModel() },
        address = address?.toDomainModel(),
        saved_addresses = savedAddresses.map { it.toDomainModel() }
            .sortedByDescending { it.id },
        savedStore = savedStore.toDomainModel(),
        pvzSaved = pvzSaved?.toDomainModel(),
        deliveryCost = this.deliveryCost,
        selectedPurchaseMethod = selectedPurchaseMethod
    )
}
