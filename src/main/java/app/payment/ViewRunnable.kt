/*
 * Deferred UI action chosen by fieldIndex. Index 0 shows a web fragment's web view and hides its
 * loading indicator. Any other index triggers a first add-to-cart on a quantity picker.
 */
package app.payment

import android.view.View
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.presentation.widget.quantitypicker.QuantityPicker

internal class ViewRunnable(private val fieldIndex: Int, private val target: Any) : Runnable {
    override fun run() {
        when (fieldIndex) {
            0 -> {
                val fragment = target as TdsBindingWebFragment
                // A fragment that is not added is left alone. If the fragment is added but its
                // binding is null, the code throws.
                if (fragment.isAdded) {
                    val binding = (fragment.binding ?: throw npi.spay.pr_2.a) as TdsWebBinding
                    binding.webView.setVisibility(View.VISIBLE)
                    binding.loading.setVisibility(View.GONE)
                }
            }
            else -> {
                val quantityPicker = target as QuantityPicker<*>
                quantityPicker.onAddToCartIconClicked(ChangeQuantityVariant.FIRST_ADD)
            }
        }
    }
}
