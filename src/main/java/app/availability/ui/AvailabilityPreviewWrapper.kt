/*
 * Forwards a preview call to the sheet's AvailabilityScreenPreview, with the lowest bit of the
 * caller's changed flags set and passed through updateChangedFlags.
 */
package app.availability.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.updateChangedFlags
import ru.sylavan.app.presentation.product.availability.ds.AvailabilityBottomSheetDS

@Composable
internal fun AvailabilityPreviewWrapper(
    sheet: AvailabilityBottomSheetDS,
    changedFlags: Int
) {
    sheet.AvailabilityScreenPreview(updateChangedFlags(changedFlags or 1))
}
