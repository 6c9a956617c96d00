/*
 * Shows shopping-list products as RecyclerView rows through the AdapterDelegates library.
 * isForViewType claims rows holding a ShoppingListProduct, onCreateViewHolder inflates the row
 * binding, and onBindViewHolder hands the item to ViewHolder.bindView, which fills in the title,
 * check state, availability, quantity with its unit and the total price. Taps reach the
 * constructor callbacks through small function objects and listener classes that hold either the
 * holder or the bound product. One recycling LiveData and one swipe helper are shared by all
 * holders, and each holder's checkbox listener is cleared when the holder is recycled.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Job
import ru.sylavan.app.R
import ru.sylavan.app.databinding.LiProductShoppingListBinding
import ru.sylavan.app.domain.model.Availability
import ru.sylavan.app.domain.model.IsAdultSpecified
import ru.sylavan.app.domain.model.ShoppingListProduct
import ru.sylavan.app.domain.model.isRedPrice
import ru.sylavan.app.extension.haveNonZeroFractionalPart
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.extension.android.view.visibleOrInvisible
import ru.sylavan.app.presentation.adapter.delegation.view.holder.agerestriction.BlurredPreviewViewHolder
import ru.sylavan.app.util.GlobusDateFormatter
import ru.sylavan.app.util.NumbersFormatter
import ru.sylavan.app.util.SingleLiveEvent
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.chauthai.swipereveallayout.ViewBinderHelper
import cartadapter.ProductAgeCheckBuyClickListener
import cartadapter.ProductAgeCheckCartClickListener
import cartadapter.ProductAgeCheckClickListener
import cartadapter.ProductAgeCheckOnClickListener
import cartadapter.ProductCheckedListener

class ProductFromListDelegate(
    private val onItemClickListener: (ShoppingListProduct) -> Unit,
    internal val onCheckedStateChangedListener: (ShoppingListProduct, Boolean) -> Unit,
    private val onQuantityChanged: (ShoppingListProduct, Boolean) -> Unit,
    private val onDeleteProduct: (ShoppingListProduct) -> Unit,
    private val onCopyProductClicked: (ShoppingListProduct) -> Unit,
    private val viewBinderHelper: ViewBinderHelper,
    private val ageRestrictionCheck: ((IsAdultSpecified?, () -> Unit) -> Boolean)?,
    private val refreshProductsEvent: SingleLiveEvent<*>?
) : AdapterDelegate<List<Any>>() {

    /**
     * One stream shared by every holder created in onCreateViewHolder; onViewRecycled pushes the
     * holder being recycled, so holders listening to it can react when a row goes away.
     */
    private val viewHolderRecyclingEvents = MutableLiveData<RecyclerView.ViewHolder>()

    override fun onCreateViewHolder(parent: ViewGroup) = ViewHolder(
        LiProductShoppingListBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        ageRestrictionCheck,
        viewHolderRecyclingEvents,
        refreshProductsEvent
    )

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Published before the super call and before the checkbox listener is cleared, so anything
        // notified still sees the holder with its last binding.
        viewHolderRecyclingEvents.value = holder
        super.onViewRecycled(holder)
        (holder as ViewHolder).onRecycled()
    }

    /**
     * Rows of any other type are left to the other delegates registered with the same manager.
     */
    override fun isForViewType(items: List<Any>, position: Int) = items[position] is ShoppingListProduct

    /**
     * Payloads are ignored, so a partial update rebinds the whole row.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) = (holder as ViewHolder).bindView(items[position] as ShoppingListProduct)

    inner class ViewHolder(
        val binding: LiProductShoppingListBinding,
        internal val ageRestrictionCheck: ((IsAdultSpecified?, () -> Unit) -> Boolean)?,
        override val viewHolderRecyclingEvents: LiveData<RecyclerView.ViewHolder>,
        override val refreshProductsEvent: SingleLiveEvent<*>?
    ) : RecyclerView.ViewHolder(binding.root), BlurredPreviewViewHolder {

        override var blurJob: Job? = null
        override var viewHolderRecyclingEventsObserver: Observer<RecyclerView.ViewHolder>? = null
        override var refreshProductEventObserver: Observer<*>? = null
        override var imagePreviewDrawable: Drawable? = null
        override var isPreviewImageVisible: Boolean = false
        val containerView: View get() = binding.root
        // Assigned on each bindView; the holder-based actions read it when clicked, so they always
        // act on the product bound most recently, and reading it before the first bind throws
        // UninitializedPropertyAccessException.
        lateinit var item: ShoppingListProduct

        // Listeners are attached once per holder rather than per bind; the minus button calls
        // onQuantityChanged with false for whatever item is bound at click time.
        init {
            binding.minusButton.setOnClickListener {
                UncheckedQuantityAction(this, this@ProductFromListDelegate).invoke()
            }
            binding.plusButton.setOnClickListener(
                ProductAgeCheckBuyClickListener(this, this@ProductFromListDelegate)
            )
            binding.foregroundView.setOnClickListener(
                ProductAgeCheckCartClickListener(this, this@ProductFromListDelegate)
            )
        }

        // Takes Any and does nothing when the value isn't a ShoppingListProduct.
        fun bindView(item: Any) {
            (item as? ShoppingListProduct)?.let {
                this.item = it

                // Ties the swipe layout's open or closed state to the product id, so a swiped row
                // keeps that state when its holder is reused; CopyProductAction closes the layout
                // by the same id.
                viewBinderHelper.bind(containerView as SwipeRevealLayout, it.id)

                with(binding) {
                    val isAdult = it.shortProduct.isAdult
                    // A missing preview image is passed as an empty string, and
                    // NullPreviewSupplier supplies null for the last argument.
                    productImage.fetchPreview(
                        isAdult,
                        null,
                        it.shortProduct.previewImage ?: "",
                        null,
                        NullPreviewSupplier
                    )

                    productTitle.text = it.shortProduct.name

                    // Completed products get the hint colour and open ones the primary text
                    // colour.
                    productTitle.setTextColor(
                        ContextCompat.getColor(
                            containerView.context,
                            if (it.isDone) R.color.mainHintColor else R.color.textColorPrimary
                        )
                    )

                    // The checked state is set before the new listener is attached, so this
                    // assignment is not reported as a user change; onRecycled removes the listener
                    // left by the previous item.
                    checkbox.isChecked = it.isDone
                    checkbox.setOnCheckedChangeListener(ProductCheckedListener(this@ProductFromListDelegate, item))
                    deleteProductButton.setOnClickListener(ProductAgeCheckClickListener(this@ViewHolder, item, this@ProductFromListDelegate))
                    copyProductButton.setOnClickListener(ProductAgeCheckOnClickListener(this@ViewHolder, item, this@ProductFromListDelegate))

                    // Holders are reused, so both availability views are hidden first and then at
                    // most one is shown again.
                    with(this@ViewHolder.item.shortProduct.availability) {
                        // reset
                        availableFromDateText.visibleOrGone(false)
                        productUnavailableStub.visibleOrGone(false)
                        // set
                        when (state) {
                            Availability.State.AVAILABLE_FROM_DATE -> {
                                // An AVAILABLE_FROM_DATE product without a delivery date shows
                                // neither view.
                                if (dateNextDelivery != null) {
                                    val dateNextDeliveryFormatted = GlobusDateFormatter.formatDate(dateNextDelivery)
                                    availableFromDateText.visibleOrGone(true)
                                    availableFromDateText.text = availableFromDateText.resources.getString(
                                        R.string.available_from,
                                        dateNextDeliveryFormatted
                                    )
                                }
                            }
                            Availability.State.NOT_AVAILABLE,
                            Availability.State.IN_ANOTHER_STORE -> {
                                productUnavailableStub.visibleOrGone(true)
                            }
                            else -> {}
                        }
                    }

                    val priceParams = this@ViewHolder.item.shortProduct.priceParams
                    // A fractional quantity keeps its decimals with a comma separator, so 1.5
                    // becomes "1,5"; a whole value drops the fraction, so 2.0 becomes "2".
                    val quantity = when (haveNonZeroFractionalPart(this@ViewHolder.item.quantity)) {
                        true -> this@ViewHolder.item.quantity.toString().replace(".", ",")
                        else -> this@ViewHolder.item.quantity.toInt().toString()
                    }
                    // unit of measure shown next to the quantity
                    val measure = when {
                        // With a sellType and all three order parameters set, the product's own
                        // orderUom is used; a "weight" product missing any of them gets the weight
                        // ending; anything else, including a null priceParams, gets the piece
                        // ending.
                        priceParams?.sellType != null && listOf(
                            priceParams.orderMinVolume,
                            priceParams.orderStep,
                            priceParams.orderUom
                        ).all { param -> param != null } -> priceParams.orderUom
                        priceParams?.sellType == "weight" && listOf(
                            priceParams.orderMinVolume,
                            priceParams.orderStep,
                            priceParams.orderUom
                        ).any { param -> param == null } -> containerView.resources.getString(R.string.weight_ending)
                        else -> containerView.resources.getString(R.string.piece_ending)
                    }
                    // All dots are removed from the unit before it is put into the pattern, so a
                    // unit written as "a.b." is shown as "ab".
                    productCount.text = containerView.resources.getString(
                        R.string.picker_volume_pattern, quantity,
                        measure!!.replace(".", "")
                    )

                    with(this@ViewHolder.item.shortProduct) {
                        // The total is shown only for products that are available now or from a
                        // date and have an order price; otherwise the view becomes invisible, so
                        // it keeps its space in the layout.
                        val tariffingPriceVisible =
                            (availability.state == Availability.State.AVAILABLE
                                    || availability.state == Availability.State.AVAILABLE_FROM_DATE)
                                    && priceParams?.orderPrice != null
                        val priceItemRed = offer?.offerType?.isRedPrice() ?: false

                        tariffingPrice.visibleOrInvisible(tariffingPriceVisible)
                        val context = tariffingPrice.context
                        with(tariffingPrice) {
                            if (tariffingPriceVisible) {
                                val orderPrice = requireNotNull(priceParams?.orderPrice).toDouble()
                                // The total is quantity times the unit order price, so 1.5 at an
                                // orderPrice of 200 gives 300.0 before NumbersFormatter formats
                                // it.
                                text = context.getString(
                                    R.string.shopping_list_price_pattern, NumbersFormatter.formatPrice(
                                        this@ViewHolder.item.quantity.times(orderPrice)
                                    )
                                )
                                setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        when {
                                            // Completed items take priority, so a done item with a
                                            // red-price offer is still shown in the hint colour.
                                            this@ViewHolder.item.isDone -> R.color.mainHintColor
                                            priceItemRed -> R.color.globus_red
                                            else -> R.color.textColorPrimary
                                        }
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }

        // Removing the listener stops the next bind's isChecked assignment from firing a callback
        // for the previous product.
        fun onRecycled() {
            binding.checkbox.apply {
                setOnCheckedChangeListener(null)
            }
        }
    }

    /**
     * A function object that always returns null, passed as the last argument of fetchPreview.
     */
    object NullPreviewSupplier : () -> Boolean? {
        override fun invoke(): Boolean? {
            return null
        }
    }

    /**
     * Resolves holder.item only when invoked, so a single instance attached in init keeps working
     * across rebinds; CheckedQuantityAction below does the same with true.
     */
    class UncheckedQuantityAction(
        private val holder: ViewHolder,
        private val delegate: ProductFromListDelegate
    ) : () -> Unit {
        override fun invoke() {
            delegate.onQuantityChanged(holder.item, false)
        }
    }

    class CheckedQuantityAction(
        private val holder: ViewHolder,
        private val delegate: ProductFromListDelegate
    ) : () -> Unit {
        override fun invoke() {
            delegate.onQuantityChanged(holder.item, true)
        }
    }

    /**
     * Like the quantity actions, this reads the holder's current item rather than one captured at
     * creation.
     */
    class ItemClickAction(
        private val holder: ViewHolder,
        private val delegate: ProductFromListDelegate
    ) : () -> Unit {
        override fun invoke() {
            delegate.onItemClickListener(holder.item)
        }
    }

    /**
     * Captures the product itself at creation, unlike the holder-based actions, so it must be
     * rebuilt on every bind to match the row.
     */
    class DeleteProductAction(
        private val delegate: ProductFromListDelegate,
        private val item: ShoppingListProduct
    ) : () -> Unit {
        override fun invoke() {
            delegate.onDeleteProduct(item)
        }
    }

    class CopyProductAction(
        private val delegate: ProductFromListDelegate,
        private val item: ShoppingListProduct
    ) : () -> Unit {
        override fun invoke() {
            // The swipe layout for this product is closed before the copy callback runs, so the
            // row does not stay swiped open.
            delegate.viewBinderHelper.closeLayout(item.id)
            delegate.onCopyProductClicked(item)
        }
    }
}
