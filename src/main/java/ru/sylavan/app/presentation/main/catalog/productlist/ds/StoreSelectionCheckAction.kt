/*
 * Checks a shared store-selected flag. If the flag is false, it calls onStoreSelectionAbortion
 * first, and in either case it then tracks the screen open manually.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.ds

import kotlin.jvm.internal.Ref

internal class StoreSelectionCheckAction(
    private val storeSelectedFlag: Ref.BooleanRef,
    private val fragment: ProductListFragmentDS
) : () -> Unit {
    override fun invoke() {
        if (!storeSelectedFlag.element) {
            fragment.onStoreSelectionAbortion()
        }
        fragment.manuallyTrackScreenOpen()
    }
}
