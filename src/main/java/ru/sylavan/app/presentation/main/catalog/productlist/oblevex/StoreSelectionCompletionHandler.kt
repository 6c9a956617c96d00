/*
 * Serves as the adult-restriction sheet's close callback: unless the shared flag shows REFRESH was
 * chosen, it reports the store selection as aborted.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.oblevex

import kotlin.jvm.internal.Ref

class StoreSelectionCompletionHandler(
    private val flag: Ref.BooleanRef,
    private val fragment: OblevexFragmentDS
) : () -> Unit {
    override fun invoke() {
        if (!flag.element) {
            fragment.onStoreSelectionAbortion()
        }
        // Screen-open tracking runs in both cases.
        fragment.manuallyTrackScreenOpen()
    }

}
