package ru.sylavan.app.presentation.product.root

import android.content.Intent

/** The product's share text: handed to the system's share sheet. */
class ProductFragmentShareTextHandler(
    private val fragment: ProductFragment
) : (String?) -> Unit {
    override fun invoke(text: String?) {
        fragment.startActivity(
            Intent.createChooser(
                Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text),
                null
            )
        )
    }
}
