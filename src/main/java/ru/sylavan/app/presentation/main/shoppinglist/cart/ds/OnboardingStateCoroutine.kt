/*
 * Starts the cart swipe-hint onboarding. When the list is expanded and has items, it reports the
 * first product of the first group, switches the screen to Onboarding and launches a coroutine
 * that swipes that row open and closed twice while touches are blocked, then restores Ordinary.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import android.view.WindowManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.sylavan.app.domain.model.CartGroupUIModel
import pridetec.CartSwipeValue

class OnboardingStateCoroutine(
    private val collapsed: Boolean,
    private val items: Collection<CartGroupUIModel>,
    private val hasItems: () -> Boolean,
    private val onProductId: (String?) -> Unit,
    private val onState: (CartScreenState) -> Unit,
    private val fragment: CartFragmentDS,
    private val onSwipe: (CartSwipeValue?) -> Unit,
) {
    operator fun invoke(scope: CoroutineScope) {
        if (collapsed) return
        // isEmpty is checked first, so hasItems is never called for an empty collection.
        if (items.isEmpty() || !hasItems()) return

        // This is null when the first group has no product list or an empty one, and the id
        // reported below is then null as well.
        val product: LocalCartProductPickerModel? =
            items.firstOrNull()?.listProductsUIModel?.firstOrNull()

        onProductId(product?.id)
        onState(CartScreenState.Onboarding)

        fragment.compositionScope.launch(Dispatchers.Main.immediate) {
            OnboardingFlashCoroutine(
                fragment = fragment,
                onSwipe = onSwipe,
                onState = onState,
            ).run()
        }
    }

    private class OnboardingFlashCoroutine(
        private val fragment: CartFragmentDS,
        private val onSwipe: (CartSwipeValue?) -> Unit,
        private val onState: (CartScreenState) -> Unit,
    ) {
        suspend fun run() {
            // Touches are blocked while the swipe hint is shown
            val window = fragment.getActivity()?.getWindow()
            // FLAG_NOT_TOUCHABLE is cleared on the same window it was set on, even when the flash
            // is cancelled and the fragment has already left its activity.
            window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            try {
                // Two cycles of 1500 ms revealed plus 500 ms closed give 4000 ms before the hint
                // ends.
                repeat(2) {
                    onSwipe(CartSwipeValue.Revealed)
                    delay(1500)

                    onSwipe(CartSwipeValue.Closed)
                    delay(500)
                }

                // These two calls are reached only when the loop finishes. If the coroutine is
                // cancelled during a delay, the swipe value and state stay as they were, and only
                // the finally block runs.
                onSwipe(null)
                onState(CartScreenState.Ordinary)
            } finally {
                window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            }
        }
    }
}
