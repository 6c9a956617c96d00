/*
 * Adapter delegate that draws each LocalProduct in the cart list as a product row and forwards
 * user actions through constructor callbacks. Listeners for the row, favourite box, delete icon
 * and inscription field are set once in the holder's init and read the lateinit item, which
 * bindView assigns on every bind. bindView fills the weight and price text and loads the preview
 * with Coil, blurring it for adult products without permission. It also shows the condition and
 * promotion blocks and passes the product to AddToCartButton. That button's listener maps deletes
 * and quantity edits to onCartItemsChanged with a CartItemAction.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import ru.sylavan.app.R
import ru.sylavan.app.databinding.RowCartLayoutBinding
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.catalog.AdultPermissionProvider
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.domain.model.shopping_list.CartItemAction
import ru.sylavan.app.extension.android.widget.setTextWithEllipsized
import ru.sylavan.app.presentation.custom.view.AddToCartButton
import ru.sylavan.app.presentation.custom.view.BaseOrderEditText
import ru.sylavan.app.presentation.transformations.BlurTransformation

/**
 * onCartItemsChanged receives five values: the product, DELETE or UPDATED, whether the quantity
 * rose, the quantity before the change, and the analytics variant. The quantity before the change
 * is null when unknown, as with the delete icon.
 */
class LocalProductDelegate2(
    val onCartItemsChanged: (
        localProduct: LocalProduct,
        action: CartItemAction,
        isIncrease: Boolean,
        oldCount: Double?,
        eventAction: ChangeQuantityVariant
    ) -> Unit,
    val onClickListener: (LocalProduct) -> Unit,
    val cakeTitleOnClickListener: (LocalProduct) -> Unit,
    val addOrRemoveFavoritesClickListener: (LocalProduct, Boolean) -> Unit,
    private val onItemFindChangesClickListener: (LocalProduct) -> Unit,
    private val productLimitEventListener: () -> Unit,
    private val onFindReplacementsClick: (String?) -> Unit,
    private val isBottomToolbarVisibleBlock: () -> Boolean
) : AdapterDelegate<List<Any>>() {

    inner class ViewHolder(val binding: RowCartLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Every init listener reads this field, so each acts on the product bound most recently,
         * not the one present at creation. A click before the first bind would throw.
         */
        lateinit var item: LocalProduct

        /**
         * The !! makes a layout without foregroundView fail when the holder is created.
         */
        val foregroundView: ConstraintLayout =
            containerView.findViewById(R.id.foregroundView)!!

        init {
            foregroundView.setOnClickListener {
                onClickListener(item)
            }

            binding.favoriteCheckBox.setOnClickListener {
                // The favourite change is forwarded only for products that have an id. The
                // checkbox's new checked state tells the callback whether to add or remove.
                val productId = item.id
                if (productId != null) {
                    addOrRemoveFavoritesClickListener(item, binding.favoriteCheckBox.isChecked)
                }
            }

            binding.deleteImage.setOnClickListener {
                // The delete icon always reports DELETE with isIncrease false, no old count and
                // the SLIDE_TO_DELETE variant.
                onCartItemsChanged(
                    item,
                    CartItemAction.DELETE,
                    false,
                    null,
                    ChangeQuantityVariant.SLIDE_TO_DELETE
                )
            }

            binding.baseOrderEditText.setOnClickListener {
                cakeTitleOnClickListener(item)
            }

            binding.favoriteCheckBox.setOnCheckedChangeListener { _, _ -> }
        }

        @SuppressLint("StringFormatInvalid")
        fun bindView(item: Any, isBottomToolbarVisibleBlock: () -> Boolean) {
            if (item is LocalProduct) with(item) {
                // inscriptionPossible is nullable; null is treated like false and hides the
                // inscription field.
                if (this.inscriptionPossible == true) {
                    binding.baseOrderEditText.visibility = View.VISIBLE
                    binding.baseOrderEditText.setTextColor(BaseOrderEditText.Color.SELECTED_COLOR)
                } else {
                    binding.baseOrderEditText.visibility = View.GONE
                }

                this@ViewHolder.item = this
                // Reset to visible first because a recycled row may have hidden it. The branches
                // below hide it again when there is nothing to show.
                binding.weightText.isVisible = true

                // Убрать трактовку количества из текстовки если упаковка 'штука'

                if (this.packageType == "piece") {
                    binding.weightText.isVisible = false
                } else {
                    // Joins whichever parts exist. For example, weightText "1 kg" and pricePer
                    // "per kg" give "1 kg, per kg"; with neither, the line is hidden.
                    when {
                        this.weightText != null && this.pricePer != null -> {
                            binding.weightText.text = "${this.weightText}, ${this.pricePer}"
                        }

                        this.weightText != null -> {
                            binding.weightText.text = this.weightText
                        }

                        this.pricePer != null -> {
                            binding.weightText.text = this.pricePer
                        }

                        else -> binding.weightText.isVisible = false
                    }
                }

                // A null preview is requested as an empty string. The same placeholder drawable is
                // shown while loading and on error.
                val imageUrl = imagePreview ?: ""
                val imageLoader = Coil.imageLoader(binding.previewImage.context)
                imageLoader.enqueue(
                    ImageRequest.Builder(binding.previewImage.context).apply {
                        data(imageUrl)
                        target(binding.previewImage)
                        placeholder(R.drawable.ic_product_placeholder)
                        error(R.drawable.ic_product_placeholder)
                        // Blur of radius 10 applies only when isAdult is exactly true and
                        // AdultPermissionProvider.permission is false; a null isAdult counts as
                        // not adult.
                        if (isAdult == true && !AdultPermissionProvider.permission) {
                            this.transformations(
                                BlurTransformation(
                                    context = containerView.context,
                                    radius = 10f,
                                )
                            )
                        }
                    }.build()
                )
                // Setting isChecked in code does not fire the click listener above, which reacts
                // only to taps.
                binding.favoriteCheckBox.isChecked = isFavorite

                //notification layout
                if (conditionText != null) {
                    binding.notificationLayout.notificationText.text = conditionText
                    binding.notificationLayout.root.visibility = View.VISIBLE
                } else {
                    binding.notificationLayout.root.visibility = View.GONE
                }

                // A null description and an empty one both hide the container.
                if (promotionDescription.isNullOrEmpty()) {
                    binding.promotionDescriptionContainer.visibility = View.GONE
                } else {
                    binding.promotionDescription.text = promotionDescription
                    binding.promotionDescriptionContainer.visibility = View.VISIBLE
                }

                // Both name parts default to empty strings; the optional part goes first and the
                // required part second.
                val optionalLabel = nameOptional ?: ""
                binding.nameText.setTextWithEllipsized(
                    firstPartText = optionalLabel,
                    secondPartText = nameRequired ?: ""
                )

                // Done products use mainHintColor and all others use textColorPrimary. The colour
                // is set on every bind, so a recycled row drops the old one.
                val color = when {
                    isDone -> R.color.mainHintColor
                    else -> R.color.textColorPrimary
                }
                binding.nameText.setTextColor(ContextCompat.getColor(containerView.context, color))

                binding.addToCartButton.run {
                    // this@with is the bound LocalProduct, not the button. The toolbar visibility
                    // block is passed on unevaluated.
                    renderWith(localProduct = this@with, isBottomToolbarVisibleBlock)
                    // The replacement action passes the product's categoryId, which may be null,
                    // to onFindReplacementsClick.
                    setProductResolveState(availability) {
                        onFindReplacementsClick(item.categoryId)
                    }
                    // A fresh listener object is built on each bind, so its callbacks capture the
                    // product just bound.
                    setListener(object :
                        AddToCartButton.AddToCartButtonListener {
                        override fun onItemDeleted(
                            localProduct: LocalProduct,
                            oldProductQuantity: Double?,
                            changeVariant: ChangeQuantityVariant
                        ) {
                            // Deletes report the row's bound product rather than the localProduct
                            // argument, while quantity edits below forward the argument.
                            onCartItemsChanged(
                                item,
                                CartItemAction.DELETE,
                                false,
                                oldProductQuantity,
                                changeVariant
                            )
                        }

                        override fun onQuantityEdited(
                            localProduct: LocalProduct,
                            isIncrease: Boolean,
                            oldProductQuantity: Double?,
                            changeVariant: ChangeQuantityVariant,
                        ) {
                            onCartItemsChanged(
                                localProduct,
                                CartItemAction.UPDATED,
                                isIncrease,
                                oldProductQuantity,
                                changeVariant
                            )
                        }

                        override fun onItemFindChangesClicked(localProduct: LocalProduct) {
                            onItemFindChangesClickListener(localProduct)
                        }

                        override fun productLimitEventListener() {
                            productLimitEventListener.invoke()
                        }
                    })
                }

                // Unavailable products hide the price and favourite box and dim the image and
                // name, so availability false gives an alpha of 0.5.
                binding.priceView.isVisible = availability

                binding.previewImage.alpha = if (availability) 1f else 0.5f
                binding.nameText.alpha = if (availability) 1f else 0.5f
                binding.favoriteCheckBox.isVisible = availability

                // The price is rendered regardless of availability; when the product is
                // unavailable the view is only hidden.
                binding.priceView.renderOfferLocalProduct(priceRepresentation)
            }
        }

        /**
         * foregroundView's initializer reads this before it is declared. That works because it is
         * a getter over binding, which the constructor has already set.
         */
        val containerView: View
            get() = binding.root
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(RowCartLayoutBinding.inflate(inflater, parent, false))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is LocalProduct
    }

    /**
     * Payloads are ignored, so partial updates rebind the whole row. The cast relies on
     * isForViewType having matched a LocalProduct.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as ViewHolder).bindView(items[position] as LocalProduct, isBottomToolbarVisibleBlock)
    }
}
