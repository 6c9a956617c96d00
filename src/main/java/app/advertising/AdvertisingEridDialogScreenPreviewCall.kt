package app.advertising

import androidx.compose.runtime.Composable

import ru.sylavan.app.presentation.advertisingerid.AdvertisingEridBottomSheetDS

@Composable
fun AdvertisingEridDialogScreenPreviewCall(ds: AdvertisingEridBottomSheetDS) {
    // Only the receiver's own preview is drawn.
    with(ds) { AdvertisingEridDialogScreenPreview() }
}
