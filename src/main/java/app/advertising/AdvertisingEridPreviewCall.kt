/*
 * Draws the same dialog screen as AdvertisingEridDialogScreenCall, but supplies its own title,
 * text and marketing strings in place of caller data.
 */
package app.advertising

import androidx.compose.runtime.Composable

import ru.sylavan.app.presentation.advertisingerid.AdvertisingEridBottomSheetDS

@Composable
fun AdvertisingEridPreviewCall(ds: AdvertisingEridBottomSheetDS) {
    // Fixed sample strings for preview only.
    val title =
        "AOWFJOAWFKAOWFK akjwhkawhfakwfh kawhfkawhfkaw fhk"
    val text = "kkkfk kfkfkfkk"
    val marketing = "apfklwpklfofwakao"
    with(ds) {
        AdvertisingEridDialogScreen(title, text, marketing)
    }
}
