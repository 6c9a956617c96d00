package ru.sylavan.app.presentation.product.root.designsystem

/** Manually tracks the screen-open event. */
class TrackScreenOpenAction2(
    val fragment: ProductFragmentDS,
) : () -> Unit {

    /**
     * Delegates to the fragment, so the event is tracked with the fragment's own screen context.
     */
    override fun invoke() {
        fragment.manuallyTrackScreenOpen()
    }
}
