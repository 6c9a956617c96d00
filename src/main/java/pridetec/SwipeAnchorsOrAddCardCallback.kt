@file:OptIn(ExperimentalFoundationApi::class)

package pridetec

import android.content.res.Resources
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.DraggableAnchorsConfig
import ru.sylavan.app.presentation.order.payment_method.PaymentMethodBottomSheetFragment

/**
 * Shared callback: with [kind] 0 it builds the reveal anchors for the list of items,
 * otherwise it passes the received string to the fragment to add a new card.
 */
internal class SwipeAnchorsOrAddCardCallback(
    private val itemsOrFragment: Any?,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(anchorsOrTitle: Any?) {
        // The kind decides how both values are cast, and a mismatched pair throws
        // ClassCastException.
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val anchors = anchorsOrTitle as DraggableAnchorsConfig<RevealValue>
                with(anchors) {
                    RevealValue.Closed at 0f
                    // Open is shifted left by the total width of all reveal items
                    RevealValue.Open at -((itemsOrFragment as List<*>).size * itemSpacing.value * Resources.getSystem().displayMetrics.density)
                }
            }
            else -> {
                (itemsOrFragment as PaymentMethodBottomSheetFragment).setupAddNewCard(anchorsOrTitle as String)
            }
        }
    }
}
