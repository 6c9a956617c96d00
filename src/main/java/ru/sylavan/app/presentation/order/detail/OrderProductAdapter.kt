/*
 * Shows the products of an online order as RecyclerView rows, diffing by product id for identity
 * and by equals for content. Each row is bound from an OnlineOrderProduct: name, quantity, vendor
 * code, favourite icon, discount and main price, plus an image preview fetched with the product's
 * adult flag and url. Row and favourite clicks go back to the caller through the constructor
 * lambdas. Each holder also receives a shared LiveData of recycled holders and the optional
 * refresh event, which it exposes through BlurredPreviewViewHolder.
 */
package ru.sylavan.app.presentation.order.detail

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Job
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.secondlevel.PriceRepresentation
import ru.sylavan.app.data.model.response.secondlevel.PriceRepresentation.Companion.getSpecialColorResourceId
import ru.sylavan.app.databinding.OrderDetailRecyclerProductItemBinding
import ru.sylavan.app.domain.model.IsAdultSpecified
import ru.sylavan.app.domain.model.order.OnlineOrderProduct
import ru.sylavan.app.extension.android.widget.setTextWithEllipsized
import ru.sylavan.app.presentation.adapter.delegation.view.holder.agerestriction.BlurredPreviewViewHolder
import ru.sylavan.app.util.CrashReporter
import ru.sylavan.app.util.SingleLiveEvent

class OrderProductAdapter(
    private val onProductClickListener: (OnlineOrderProduct) -> Unit,
    private val addOrRemoveFavoritesClickListener: (OnlineOrderProduct, Boolean) -> Unit,
    private val ageRestrictionCheck: ((data: IsAdultSpecified, onPositiveClick: () -> Unit) -> Boolean)?,
    private val refreshProductsEvent: SingleLiveEvent<*>?
) : ListAdapter<OnlineOrderProduct, OrderProductAdapter.OrderProductViewHolder>(OrderProductDiffCallback) {

    /**
     * One stream shared by every holder this adapter creates. onViewRecycled sets it to the holder
     * being recycled, and because it is LiveData, observers see only the latest holder, and the
     * value must be set on the main thread.
     */
    private val viewHolderRecyclingEvents = MutableLiveData<RecyclerView.ViewHolder>()

    override fun onBindViewHolder(holder: OrderProductViewHolder, position: Int) {
        holder.bind(currentList[position])
    }

    /**
     * viewType is ignored because every row uses one layout; attachToParent is false since
     * RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderProductViewHolder {
        val binding =
            OrderDetailRecyclerProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OrderProductViewHolder(
            binding,
            ageRestrictionCheck,
            viewHolderRecyclingEvents,
            refreshProductsEvent
        )
    }

    override fun onViewRecycled(holder: OrderProductViewHolder) {
        // The holder is published before super runs, so observers are notified while it still
        // holds its last bound item.
        viewHolderRecyclingEvents.value = holder
        super.onViewRecycled(holder)
    }

    /**
     * It is declared inner so it can call the adapter's click lambdas directly.
     */
    inner class OrderProductViewHolder(
        private val binding: OrderDetailRecyclerProductItemBinding,
        internal val ageRestrictionCheck: ((IsAdultSpecified, () -> Unit) -> Boolean)?,
        override val viewHolderRecyclingEvents: LiveData<RecyclerView.ViewHolder>,
        override val refreshProductsEvent: SingleLiveEvent<*>?,
    ) : RecyclerView.ViewHolder(binding.root), BlurredPreviewViewHolder {

        /**
         * Null until the first bind; the like listener dereferences it with !!, so bind must run
         * before the checkbox can be clicked.
         */
        internal var item: OnlineOrderProduct? = null
        /**
         * Local copy of favoriteFlag that the like click flips without rebinding; the next bind
         * resets it from the item.
         */
        private var favorite: Boolean = false

        /**
         * These are state fields BlurredPreviewViewHolder requires; they start empty or false.
         */
        override var imagePreviewDrawable: Drawable? = null
        override var blurJob: Job? = null
        override var isPreviewImageVisible: Boolean = false
        override var refreshProductEventObserver: Observer<*>? = null
        override var viewHolderRecyclingEventsObserver: Observer<RecyclerView.ViewHolder>? = null

        /**
         * The listener is attached once, when the holder is created, and reads item and favorite
         * at click time, so it stays correct across rebinds.
         */
        init {
            // Toggles the favourite state of the bound product
            binding.likeCheckBox.setOnClickListener {
                // Example: favorite is true, so the icon becomes ic_like_orange, the state becomes
                // false and the caller gets (item, false). The item's favoriteFlag is not changed,
                // so rebinding an unchanged list restores the old icon.
                if (this@OrderProductViewHolder.favorite) {
                    binding.likeCheckBox.setButtonDrawable(R.drawable.ic_like_orange)
                    this@OrderProductViewHolder.favorite = false
                    addOrRemoveFavoritesClickListener(this@OrderProductViewHolder.item!!, false)
                } else {
                    binding.likeCheckBox.setButtonDrawable(R.drawable.ic_liked)
                    this@OrderProductViewHolder.favorite = true
                    addOrRemoveFavoritesClickListener(this@OrderProductViewHolder.item!!, true)
                }
            }
        }

        @SuppressLint("SetTextI18n")
        fun bind(item: OnlineOrderProduct) {
            this.item = item
            // A null favoriteFlag counts as not favourite.
            this.favorite = item.favoriteFlag ?: false

            with(binding) {
                productNameTextView.setTextWithEllipsized(item.nameCut ?: "", item.nameUncut ?: "")
                productQuantityTextView.text = item.productQuantity
                // A null or blank vendor code clears the text instead of keeping a previous row's
                // value, because holders are reused.
                articulTextView.text = if (item.articleVendorCode?.isNotBlank() == true) {
                    articulTextView.context.resources.getString(R.string.product_vendor_code, item.articleVendorCode)
                } else {
                    ""
                }
                // The icon is set on every bind so a recycled holder does not keep the previous
                // product's state.
                likeCheckBox.setButtonDrawable(if (this@OrderProductViewHolder.favorite) R.drawable.ic_liked else R.drawable.ic_like_orange)
                with(item.priceRepresentation) {
                    // The safe call also covers a null priceRepresentation, so the discount view
                    // is GONE whenever there is no additionalValue.
                    if (this?.additionalValue != null) {
                        discountTextView.visibility = View.VISIBLE
                        discountTextView.text = discountTextView.context.resources.getString(
                            R.string.price_with_currency_pattern,
                            this.formattedAdditionalValue
                        )
                    } else {
                        discountTextView.visibility = View.GONE
                    }
                }
                productPriceTextView.apply {
                    with(item.priceRepresentation) {
                        // A missing priceRepresentation or mainValue is logged and hides the
                        // price. Otherwise the text colour comes from getSpecialColorResourceId
                        // and the text is formattedMainValue in the currency pattern.
                        if (this?.mainValue == null) {
                            CrashReporter.log("OrderProductAdapter priceRepresentation is null")
                            visibility = View.GONE
                        } else {
                            visibility = View.VISIBLE
                            setTextColor(
                                ContextCompat.getColor(
                                    root.context, this.getSpecialColorResourceId()
                                )
                            )
                            text =
                                root.context.getString(
                                    R.string.price_with_currency_pattern,
                                    this.formattedMainValue
                                )
                        }
                    }
                }
                // Passes the adult flag and url from the item, null as the second argument, and an
                // isActiveBlock lambda that always yields null.
                productImageView.fetchPreview(item.isAdult, null, item.url, isActiveBlock = { null })
                // The click lambda captures the item from this bind, and the next bind replaces
                // it.
                root.setOnClickListener { onProductClickListener(item) }
            }
        }
    }

    /**
     * Matching by id lets a product whose fields changed keep its row, and the content check
     * relies on OnlineOrderProduct's equals, so any difference it reports triggers a rebind.
     */
    object OrderProductDiffCallback : DiffUtil.ItemCallback<OnlineOrderProduct>() {
        override fun areItemsTheSame(
            oldItem: OnlineOrderProduct,
            newItem: OnlineOrderProduct
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: OnlineOrderProduct,
            newItem: OnlineOrderProduct
        ): Boolean {
            return oldItem == newItem
        }
    }
}
