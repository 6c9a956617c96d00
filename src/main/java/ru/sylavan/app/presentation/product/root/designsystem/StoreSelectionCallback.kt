/*
 * Runs when store selection ends: unless the flag is set, it reports the selection as aborted,
 * then always tracks the screen opening.
 */
package ru.sylavan.app.presentation.product.root.designsystem

import kotlin.jvm.internal.Ref

class StoreSelectionCallback(
    private val selectionFlag: Ref.BooleanRef,
    private val fragment: ProductFragmentDS
) : Function0<Unit> {
    override fun invoke() {
        if (!selectionFlag.element) {
            fragment.onStoreSelectionAbortion()
        }
        fragment.manuallyTrackScreenOpen()
    }
}
