/*
 * Shows a category's name and banner image. Models of any other type get only the base binding.
 */
package ru.sylavan.app.presentation.adapter.delegation.view.holder

import coil.load
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.CategoryEntityV1
import ru.sylavan.app.databinding.RowPromotionBinding

class PromotionViewHolder(override val binding: RowPromotionBinding) : CommonViewHolder(binding) {
    override fun bindView(model: Any) {
        super.bindView(model)
        if (model is CategoryEntityV1) {
            with(binding) {
                titleText.text = model.name
                // Coil shows the placeholder while the image loads, the error image if loading
                // fails and the fallback if banner_image is null.
                bannerImage.load(model.banner_image) {
                    placeholder(R.drawable.ic_product_placeholder)
                    error(R.drawable.ic_product_placeholder)
                    fallback(R.drawable.ic_product_placeholder)
                }
            }
        }
    }
}
