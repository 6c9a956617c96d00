package app.ui.composables

/**
 * Callback whose action is selected by [tag]: 0 runs the wrapped callback,
 * 1 tracks the purchase choice screen, anything else acts on the product info screen.
 */
class ActionLambda<T : Any>(
    private val target : T,
    private val tag : Int
) : () -> Unit {
    /**
     * A tag whose target has the wrong type fails with ClassCastException at invoke time, not at
     * construction.
     */
    override fun invoke() {
        when (tag) {
            0 -> (target as () -> Unit).invoke()
            1 -> (target as ru.sylavan.app.presentation.peldalia.PeldaLiaFragment).manuallyTrackScreenOpen()
            else -> dd.b_2.a(target as ru.sylavan.app.presentation.product.info.ds.ProductInfoFragmentDS).j()
        }
    }
}
