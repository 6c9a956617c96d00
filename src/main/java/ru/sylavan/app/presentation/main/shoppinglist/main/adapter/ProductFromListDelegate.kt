/*
 * Shows one shopping-list product as a swipeable row inside a delegation adapter over a mixed
 * List<Any>, picking its rows by element type. The adapter creates a ViewHolder once per inflated
 * row, then calls bind for each item it shows. bind fills the title, checkbox, availability notes,
 * quantity with units and total price. Button clicks go to the callbacks passed to the
 * constructor. onViewRecycled detaches the checkbox listener so a reused row does not report stale
 * changes.
 */
package ru.sylavan.app.presentation.main.shoppinglist.main.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.chauthai.swipereveallayout.ViewBinderHelper
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import kotlinx.android.extensions.LayoutContainer
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.Availability
import ru.sylavan.app.domain.model.ShoppingListProduct
import ru.sylavan.app.domain.model.isRedPrice
import androidx.core.content.ContextCompat
import ru.sylavan.app.databinding.LiProductShoppingListBinding
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.extension.android.view.visibleOrInvisible
import ru.sylavan.app.extension.haveNonZeroFractionalPart
import ru.sylavan.app.util.GlobusDateFormatter
import ru.sylavan.app.util.NumbersFormatter

class ProductFromListDelegate(
    val onItemClickListener: ((ShoppingListProduct) -> Unit),
    val onCheckedStateChangedListener: ((ShoppingListProduct, Boolean) -> Unit),
    val onQuantityChanged: ((ShoppingListProduct, Boolean) -> Unit),
    val onDeleteProduct: ((ShoppingListProduct) -> Unit),
    val onCopyProductClicked: ((ShoppingListProduct) -> Unit),
    val viewBinderHelper: ViewBinderHelper
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is ShoppingListProduct
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.li_product_shopping_list))
    }

    /**
     * The cast holds because the delegates manager only routes here positions for which
     * isForViewType returned true; payloads are ignored, so every update rebinds the whole row.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as ViewHolder).bind(items[position] as ShoppingListProduct)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder as ViewHolder).onRecycled()
    }

    /**
     * The row root must be a SwipeRevealLayout, since bind casts containerView to it.
     */
    inner class ViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {

        private val binding = LiProductShoppingListBinding.bind(containerView)

        /**
         * Set on every bind; the listeners attached in init read it at click time, so they always
         * act on the latest bound product, and a click before the first bind would throw.
         */
        private lateinit var item: ShoppingListProduct

        init {
            binding.minusButton.setOnClickListener { onQuantityChanged(item, false) }
            binding.plusButton.setOnClickListener { onQuantityChanged(item, true) }
            binding.foregroundView.setOnClickListener { onItemClickListener(item) }
        }

        fun onRecycled() {
            binding.checkbox.setOnCheckedChangeListener(null)
        }

        /**
         * Listeners set here capture the parameter item of this call, unlike the init listeners,
         * which read the property.
         */
        fun bind(item: ShoppingListProduct) {

            this.item = item

            // Links the swipe layout to the product id so the helper can restore its open or
            // closed state when the row is reused for another product.
            viewBinderHelper.bind(containerView as SwipeRevealLayout, item.id)

            binding.productImage.load(item.shortProduct.previewImage ?: "") {
                placeholder(R.drawable.ic_product_placeholder)
                error(R.drawable.ic_product_placeholder)
            }
            binding.productTitle.text = item.shortProduct.name
            // Done products get the hint color for the title, matching the price color chosen
            // below.
            val titleColor = if (item.isDone) R.color.mainHintColor else R.color.textColorPrimary
            binding.productTitle.setTextColor(ContextCompat.getColor(containerView.context, titleColor))

            with(binding.checkbox) {
                // Assigned before the new listener is attached, so restoring the saved state does
                // not report a change for this product.
                isChecked = item.isDone
                setOnCheckedChangeListener { _, checked -> onCheckedStateChangedListener(item, checked) }
            }

            with(binding.deleteProductButton) {
                setOnClickListener { onDeleteProduct(item) }
            }

            with(binding.copyProductButton) {
                setOnClickListener { onCopyProductClicked(item) }
            }

            // A future delivery date shows an "available from" line; unavailable or other-store
            // products show the stub instead; both are hidden when the product is available.
            when (this.item.shortProduct.availability.state) {
                Availability.State.AVAILABLE -> {
                    binding.availableFromDateText.visibleOrGone(false)
                    binding.productUnavailableStub.visibleOrGone(false)
                }

                Availability.State.AVAILABLE_FROM_DATE -> {
                    val date = GlobusDateFormatter.formatDate(this.item.shortProduct.availability.dateNextDelivery)
                    binding.availableFromDateText.apply {
                        visibleOrGone(true)
                        text = context.resources.getString(
                            R.string.available_from,
                            date
                        )
                    }
                    binding.productUnavailableStub.visibleOrGone(false)
                }

                Availability.State.NOT_AVAILABLE, Availability.State.IN_ANOTHER_STORE -> {
                    binding.availableFromDateText.visibleOrGone(false)
                    binding.productUnavailableStub.visibleOrGone(true)
                }
            }

            val priceParams = this.item.shortProduct.priceParams
            // A fractional quantity keeps its decimals with a comma separator, e.g. 1.5 becomes
            // "1,5"; otherwise the fraction is dropped, e.g. 2.0 becomes "2".
            val quantityText = if (haveNonZeroFractionalPart(this.item.quantity)) {
                this.item.quantity.toString().replace(".", ",")
            } else {
                this.item.quantity.toInt().toString()
            }
            // The product's own order unit when all order parameters are set, otherwise a generic weight or piece ending
            val units = priceParams?.run {
                // True when any of the three order parameters is missing.
                val isWeightProduct = listOf(orderMinVolume, orderStep, orderUom).any { it == null }
                when {
                    // Example: sellType "weight" with orderUom missing falls to the weight ending;
                    // any non-null sellType with all three parameters set uses orderUom; a null
                    // sellType or null priceParams gives the piece ending.
                    this?.sellType != null && listOf(orderMinVolume, orderStep, orderUom).all { it != null } -> orderUom!!
                    this?.sellType != null && this.sellType!! == "weight" && isWeightProduct -> containerView.resources.getString(R.string.weight_ending)
                    this?.sellType != null && this.sellType!! == "weight" && !isWeightProduct -> containerView.resources.getString(R.string.piece_ending)
                    else -> containerView.resources.getString(R.string.piece_ending)
                }
            } ?: containerView.resources.getString(R.string.piece_ending)

            // Dots are stripped from the units before they go into the pattern.
            binding.productCount.text = containerView.resources.getString(R.string.picker_volume_pattern, quantityText, units.replace(".", ""))

            // The total is shown only for products that can be ordered now or from a date and that
            // have an order price.
            val isTariffingAvailable = this.item.shortProduct.let {
                                               it.availability.state == Availability.State.AVAILABLE ||
                                               it.availability.state == Availability.State.AVAILABLE_FROM_DATE
                                           } && priceParams?.orderPrice != null
            // True only when the offer type reports a red price; a missing offer or offer type
            // counts as false.
            val isKrypton = this.item.shortProduct.offer?.offerType?.isRedPrice() ?: false

            // Invisible rather than gone, so the row keeps its layout when there is no price; the
            // old text and color stay but are hidden.
            binding.tariffingPrice.visibleOrInvisible(isTariffingAvailable)
            with(binding.tariffingPrice.context) {
                if (isTariffingAvailable) {
                    binding.tariffingPrice.text = getString(
                        R.string.shopping_list_price_pattern,
                        NumbersFormatter.formatPrice(this@ViewHolder.item.quantity * requireNotNull(priceParams?.orderPrice))
                    )

                    // Done takes priority over the red-price color.
                    val priceColor = when {
                        this@ViewHolder.item.isDone -> R.color.mainHintColor
                        isKrypton -> R.color.globus_red
                        else -> R.color.textColorPrimary
                    }

                    binding.tariffingPrice.setTextColor(getColor(priceColor))
                }
            }
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }

}
