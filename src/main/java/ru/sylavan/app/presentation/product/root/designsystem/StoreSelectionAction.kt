package ru.sylavan.app.presentation.product.root.designsystem

import kotlin.jvm.internal.Ref

private typealias StoreSelectionListener = () -> Unit

/**
 * Shares its flag with PurchaseMethodHandler; the screen open is reported in both cases.
 */
@JvmSynthetic
internal fun StoreSelectionAction(selectionFlag: Ref.BooleanRef, fragment: ProductFragmentDS): StoreSelectionListener {
    return {
        // The flag is set when the chosen purchase method asks for a refresh
        if (!selectionFlag.element) {
            // Runs only when the last purchase method choice was not a refresh.
            fragment.onStoreSelectionAbortion()
        }

        fragment.manuallyTrackScreenOpen()
    }
}
