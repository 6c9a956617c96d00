/*
 * Copies a vendor code to the system clipboard and then asks the fragment's view model to show a
 * confirmation snackbar.
 */
package ru.sylavan.app.presentation.product.info.ds

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import kotlin.jvm.functions.Function1
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.mvi.CommonSideEffect

class VendorCodeCopier(
    private val context: Context,
    private val fragment: ProductInfoFragmentDS,
) : Function1<String, Unit> {
    override fun invoke(vendorCode: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The vendor code is both the clip label and its text, and the clip replaces whatever was
        // on the primary clipboard.
        val clip = ClipData.newPlainText(vendorCode, vendorCode)
        clipboard.setPrimaryClip(clip)

        fragment.viewModel.showSnackbar(
            CommonSideEffect.SnackBar.ok(R.string.order_number_copied)
        )
    }
}
