/*
 * Renders each availability entry as a titled row showing the quantity indicator icon and the
 * entry's name, stacked in a vertically scrolling Column.
 */
package app.availability.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList
import app.ui.titledItem
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.NewAvailability

/**
 * Composable UI-контент для экрана списка доступности товара.
 * Чистый UI — принимает готовый список и отрисовывает.
 */
@Composable
internal fun AvailabilityScreenContent(
    modifier: Modifier = Modifier,
    availabilities: ImmutableList<NewAvailability>
) {
    // The caller's modifier comes first and the scroll is chained after it; the scroll state is
    // remembered, so the offset survives recomposition.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState())
    ) {
        // Every entry is composed at once rather than lazily, and an empty list leaves the Column
        // empty.
        availabilities.forEach {
            // No click callback is passed for any row.
            titledItem(
                icon = R.drawable.ic_quantity_indicator,
                title = it.name,
                onClick = null
            )
        }
    }
}
