/*
 * Supplies a fixed two-store sample list and a fixed product title, with no modifier, to the
 * sheet's AvailabilityScreen, so the screen renders without loaded data.
 */
package app.availability.ui

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.persistentListOf as itemListOf
import ru.sylavan.app.domain.model.NewAvailability
import ru.sylavan.app.presentation.product.availability.ds.AvailabilityBottomSheetDS

@Composable
internal fun AvailabilityPreviewContent(
    sheet: AvailabilityBottomSheetDS
) {
    // Both entries differ only by name, each with availability 1 and unlimited set.
    val availabilities = itemListOf(
        NewAvailability(availability = 1, name = "Магазин 1", unlimited = true, true),
        NewAvailability(availability = 1, name = "Магазин 2", unlimited = true, true)
    )

    sheet.AvailabilityScreen(
        null,
        "Туалетная бумага Zewa Плюс Ромашка 2 слоя, 12 рулонов",
        availabilities = availabilities,
        changedFlags = 4144,
        defaultFlags = 1
    )
}
