/*
 * Binds a LocalProduct to a basket preview row. It sets the name, the availability-dependent
 * colour and image fade, the price, the image load and an optional quantity. Each visibility,
 * colour and alpha is set explicitly on every bind, so a recycled holder does not keep these from
 * its previous product.
 */
package ru.sylavan.app.presentation.welvanex.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.imageLoader
import coil.request.ImageRequest
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.secondlevel.PriceRepresentation
import ru.sylavan.app.databinding.BasketProductPreviewItemBinding
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.extension.android.widget.setTextWithEllipsized
import ru.sylavan.app.presentation.adapter.delegation.view.holder.CommonViewHolder
import ru.sylavan.app.util.CrashReporter

class BasketProductPreviewDelegate(val needToShowQuantity: Boolean) :
    AdapterDelegate<List<Any>>() {

    companion object {
        const val SPACE = " "
        const val SPACE_WITH_HYPHEN = " \u2013 "
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return BasketViewHolder(
            BasketProductPreviewItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        // Claims only rows that hold a LocalProduct. The unchecked cast in onBindViewHolder relies
        // on this check.
        return items[position] is LocalProduct
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val product = items[position] as LocalProduct

        with((holder as BasketViewHolder).binding) {
            val nameView = productPreviewName
            val image = productPreviewImage

            // Missing name parts become empty strings before they are passed to
            // setTextWithEllipsized.
            val nameOptional = product.nameOptional ?: ""
            val nameRequired = product.nameRequired ?: ""

            nameView.setTextWithEllipsized(nameOptional, nameRequired)
            nameView.setTextColor(
                root.resources.getColor(
                    if (product.availability) {
                        R.color.black
                    } else {
                        R.color.regular_grey
                    }
                )
            )

            nameView.setTextColor(root.resources.getColor(if (product.availability) R.color.black else R.color.regular_grey))

            val priceRepresentation = product.priceRepresentation
            // Handles both a missing priceRepresentation and a missing mainValue. In either case
            // the price view is hidden and the gap is logged instead of showing an empty price.
            if (priceRepresentation?.mainValue == null) {
                CrashReporter.log("BasketProductPreviewDelegate priceRepresentation is null")
                priceView.isVisible = false
            } else {
                priceView.isVisible = true
                // with(PriceRepresentation) brings the companion's cart colour extension into
                // scope for this one call.
                val priceColor = with(PriceRepresentation) { priceRepresentation.getSpecialColorResourceIdForCart() }
                priceView.setTextColor(ContextCompat.getColor(root.context, priceColor))
                priceView.text =
                    root.context.getString(
                        R.string.price_with_currency_pattern,
                        priceRepresentation.formattedMainValue
                    )
            }
            // A null preview URL becomes an empty string. The same placeholder drawable is set
            // both for loading and for failure.
            val imageUrl = product.imagePreview ?: ""
            val request = ImageRequest.Builder(image.context)
                .placeholder(R.drawable.ic_product_placeholder)
                .error(R.drawable.ic_product_placeholder)
                .data(imageUrl)
                .target(image)
                .build()
            image.context.imageLoader.enqueue(request)

            // Unavailable products are faded to 40% opacity, which pairs with their grey name.
            productPreviewImage.alpha = if (product.availability) 1f else 0.4f

            // The early return ends the whole bind, so this must stay the last step. Anything
            // added below it would be skipped whenever the quantity is hidden.
            if (product.quantity == 0.0 || !needToShowQuantity) {
                quantityText.isVisible = false
                return
            }
            quantityText.isVisible = true
            // For quantity 2.0 and unitPriceText "kg" this shows "2.0 kg", because a Double always
            // prints with a decimal part.
            quantityText.text = "${product.quantity} ${product.unitPriceText}"
        }
    }

    inner class BasketViewHolder(override val binding: BasketProductPreviewItemBinding) :
        CommonViewHolder(binding) {
        /**
         * Left empty because all binding happens in the delegate's onBindViewHolder.
         */
        override fun bindView(model: Any) {
        }
    }
}
