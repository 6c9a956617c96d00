/*
 * Draws the dialog screen of ds inside with(ds), so the call resolves on that receiver, and passes
 * the three strings unchanged.
 */
package app.advertising

import androidx.compose.runtime.Composable

import ru.sylavan.app.presentation.advertisingerid.AdvertisingEridBottomSheetDS

@Composable
fun AdvertisingEridDialogScreenCall(
    ds: AdvertisingEridBottomSheetDS,
    title: String,
    text: String,
    marketing: String

) {
    with(ds) { AdvertisingEridDialogScreen(title, text, marketing) }
}
