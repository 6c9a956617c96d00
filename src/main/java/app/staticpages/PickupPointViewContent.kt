/*
 * Holds a pickup point and its URL handler and, when invoked from a composable, renders them with
 * PickupView; it keeps no state.
 */
package app.staticpages

import androidx.compose.runtime.Composable
import ru.sylavan.app.presentation.staticpages.ds.PickupView
import ru.sylavan.app.presentation.staticpages.model.PickupPointVO

/**
 * Composable content for single pickup point item
 */
class PickupPointViewContent(
    private val pickupPoint: PickupPointVO,
    private val onUrlSelected: (url: String) -> Unit
) {
    @Composable
    operator fun invoke() {
        PickupView(
            pickupPoint,
            onUrlSelected
        )
    }
}
