/*
 * Forwards all of its arguments to the sheet's AvailabilityScreen, so callers reach the DS screen
 * through a plain function.
 */
package app.availability.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList as ItemList
import ru.sylavan.app.domain.model.NewAvailability
import ru.sylavan.app.presentation.product.availability.ds.AvailabilityBottomSheetDS

/**
 * Composable-обёртка для отображения списка доступности товара в магазинах.
 * Вызывает `AvailabilityScreen()` у DS.
 */
@Composable
internal fun AvailabilityScreenWrapper(
    sheet: AvailabilityBottomSheetDS,
    modifier: Modifier?,
    title: String,
    availabilities: ItemList<NewAvailability>,
    changedFlags: Int,
    defaultFlags: Int
) {
    // Only the changed flags are altered: their lowest bit is set and they go through
    // updateChangedFlags, while a null modifier and the default flags pass through unchanged.
    sheet.AvailabilityScreen(
        modifier = modifier,
        title = title,
        availabilities = availabilities,
        changedFlags = updateChangedFlags(changedFlags or 1),
        defaultFlags = defaultFlags
    )
}
