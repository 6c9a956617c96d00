package ru.sylavan.app.presentation.product.root

import androidx.lifecycle.Observer
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.presentation.model.DisclaimerUiModel

/** The product's disclaimer: its text under the product, hidden when there is none. */
class ProductFragmentDisclaimerObserver(
    private val fragment: ProductFragment
) : Observer<DisclaimerUiModel> {
    override fun onChanged(value: DisclaimerUiModel) {
        val text = value.text
        fragment.binding.disclaimerView.visibleOrGone(!text.isNullOrBlank())
        if (!text.isNullOrBlank()) fragment.binding.disclaimerView.text = text
    }
}
