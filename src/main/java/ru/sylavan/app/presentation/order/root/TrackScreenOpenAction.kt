package ru.sylavan.app.presentation.order.root

import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0

/**
 * Zero-arity callback that records the screen opening on the fragment.
 */
class TrackScreenOpenAction(
    private val fragment: OrderBottomSheetFragment
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        fragment.manuallyTrackScreenOpen()
    }
}
