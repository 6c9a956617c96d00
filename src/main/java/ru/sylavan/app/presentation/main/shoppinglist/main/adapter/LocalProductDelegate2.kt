/*
 * Shows one LocalProduct as a cart row in a list whose adapter is built from adapter delegates:
 * isForViewType claims the positions holding a LocalProduct, onCreateViewHolder inflates
 * row_cart_layout, and onBindViewHolder passes the item to the ViewHolder's bind. The ViewHolder
 * sets most of its click listeners once, at creation. Those listeners read boundItem, so a click
 * reports whichever product was bound last. bind fills the row's texts, image and visibility, and
 * turns each add-to-cart button event into a call of one of the constructor callbacks. Unavailable
 * products are dimmed and lose their price and favorite views.
 */
package ru.sylavan.app.presentation.main.shoppinglist.main.adapter

import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import kotlinx.android.extensions.LayoutContainer

import ru.sylavan.app.R
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.domain.model.shopping_list.CartItemAction
import androidx.core.content.ContextCompat
import ru.sylavan.app.databinding.RowCartLayoutBinding
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.extension.android.widget.setTextWithEllipsized
import ru.sylavan.app.presentation.custom.view.AddToCartButton
import ru.sylavan.app.presentation.custom.view.BaseOrderEditText

/**
 * Each constructor function is a callback for one user action. onCartItemsChanged receives the
 * product, the cart action, a flag, the quantity before the change and the way the quantity was
 * changed.
 */
class LocalProductDelegate2(
    private val onCartItemsChanged: ((LocalProduct, CartItemAction, modified: Boolean, oldProductQuantity: Double?, changeVariant: ChangeQuantityVariant) -> Unit),
    private val onClickListener: (LocalProduct) -> Unit,
    private val cakeTitleOnClickListener: ((LocalProduct) -> Unit),
    private val addOrRemoveFavoritesClickListener: ((LocalProduct, isFavorite: Boolean) -> Unit),
    private val onItemFindChangesClickListener: (LocalProduct) -> Unit,
    private val productLimitEventListener: () -> Unit,
) : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(
            parent.inflate(
                R.layout.row_cart_layout
            )
        )
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is LocalProduct

    /**
     * The casts hold because the delegate manager only routes here positions that isForViewType
     * accepted, along with holders this delegate created.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (items[position] as LocalProduct).let {
            (holder as LocalProductDelegate2.ViewHolder).bind(it)
        }
    }

    inner class ViewHolder(
        override val containerView: View,
    ) :
        RecyclerView.ViewHolder(containerView),
        LayoutContainer {

        /**
         * The !! throws when the row has no foregroundView. The field is public so code outside
         * the holder can reach the row's front layer.
         */
        val foregroundView: ConstraintLayout = containerView.findViewById(R.id.foregroundView)!!
        private val binding = RowCartLayoutBinding.bind(containerView)
        /**
         * Set by bind, which runs before the row is shown, so the listeners registered in init
         * always find a value when clicked.
         */
        private lateinit var boundItem: LocalProduct

        init {
            foregroundView.setOnClickListener { view ->
                onClickListener(boundItem)
            }
            // The checkbox has already toggled when the click listener runs, so isChecked is the
            // state the favorite should move to.
            binding.favoriteCheckBox.setOnClickListener { view ->
                addOrRemoveFavoritesClickListener(
                    boundItem,
                    binding.favoriteCheckBox.isChecked
                )
            }
            binding.deleteImage.setOnClickListener { view ->
                onItemFindChangesClickListener(
                    boundItem
                )
            }
            binding.baseOrderEditText.setOnClickListener {
                cakeTitleOnClickListener(
                    boundItem
                )
            }
            // Runs on every change of the checked state, including the one bind makes from
            // isFavorite, and clears the pressed state each time.
            binding.favoriteCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
                buttonView.isPressed = false
            }
        }

        fun bind(item: LocalProduct) {
            // inscriptionPossible is nullable, so a null value hides the field just as false does.
            if (item.inscriptionPossible == true) {
                binding.baseOrderEditText.visibility = View.VISIBLE
                binding.baseOrderEditText.setTextColor(BaseOrderEditText.Color.SELECTED_COLOR)
            } else {
                binding.baseOrderEditText.visibility = View.GONE
            }
            this.boundItem = item
            // Only non-piece products show the weight line. For example, weightText "500 g" with
            // pricePer "120/kg" gives "500 g, 120/kg", and either value alone is shown by itself.
            if (item.packageType != "piece") {
                binding.weightText.visibility = View.VISIBLE
                if (item.weightText != null && item.pricePer != null) {
                    // weight_text is made visible above, so a recycled row hidden earlier is shown
                    // again on this branch and the next two.
                    binding.weightText.text = item.weightText + ", " + item.pricePer
                } else if (item.weightText != null) {
                    binding.weightText.text = item.weightText
                } else if (item.pricePer != null) {
                    binding.weightText.text = item.pricePer
                } else {
                    binding.weightText.visibility = View.GONE
                }
            } else {
                binding.weightText.visibility = View.GONE
            }
            // A null preview is passed as an empty string. The placeholder stands in both while
            // loading and when loading fails.
            binding.previewImage.load(item.imagePreview.orEmpty()) {
                placeholder(R.drawable.ic_product_placeholder)
                error(R.drawable.ic_product_placeholder)
            }
            // Setting isChecked here does not fire the click listener, so binding never reports a
            // favorite change.
            binding.favoriteCheckBox.isChecked = item.isFavorite
            if (item.conditionText != null) {
                binding.notificationLayout.notificationText.text = item.conditionText
                binding.notificationLayout.root.visibility = View.VISIBLE
            } else {
                binding.notificationLayout.root.visibility = View.GONE
            }
            if (!item.promotionDescription.isNullOrEmpty()) {
                binding.promotionDescription.text = item.promotionDescription
                binding.promotionDescriptionContainer.visibility = View.VISIBLE
            } else {
                binding.promotionDescriptionContainer.visibility = View.GONE
            }
            binding.nameText.setTextWithEllipsized(
                item.nameOptional.orEmpty(),
                item.nameRequired.orEmpty()
            )
            // Items marked done get the hint colour, and the rest get the primary text colour.
            binding.nameText.setTextColor(
                ContextCompat.getColor(containerView.context, if (item.isDone) R.color.mainHintColor else R.color.textColorPrimary)
            )
            // The button's listener is replaced on every bind and captures this item, so a
            // recycled row never reports a product it showed before.
            with(binding.addToCartButton) {
                renderWith(item)
                setProductResolveState(item.availability)
                this.setListener(object : AddToCartButton.AddToCartButtonListener {
                    override fun onItemDeleted(
                        localProduct: LocalProduct,
                        oldProductQuantity: Double?,
                        changeVariant: ChangeQuantityVariant
                    ) {
                        // The bound item is reported here rather than the localProduct argument,
                        // with the flag always false.
                        onCartItemsChanged(
                            item,
                            CartItemAction.DELETE,
                            false,
                            oldProductQuantity,
                            changeVariant
                        )
                    }

                    override fun onItemFindChangesClicked(localProduct: LocalProduct) {
                        onItemFindChangesClickListener(localProduct)
                    }

                    override fun onQuantityEdited(
                        localProduct: LocalProduct,
                        isIncrease: Boolean,
                        oldProductQuantity: Double?,
                        changeVariant: ChangeQuantityVariant,
                    ) {
                        // isIncrease goes into the modified slot of onCartItemsChanged.
                        onCartItemsChanged(
                            localProduct,
                            CartItemAction.UPDATED,
                            isIncrease,
                            oldProductQuantity,
                            changeVariant
                        )
                    }

                    override fun productLimitEventListener() {
                        this@LocalProductDelegate2.productLimitEventListener()
                    }
                })
            }
            // Availability controls four things: whether the price and favorite views are shown,
            // and whether the image and name are drawn at half opacity.
            binding.priceView.isVisible = boundItem.availability
            binding.previewImage.alpha = if (boundItem.availability) 1F else 0.5F
            binding.nameText.alpha = if (boundItem.availability) 1F else 0.5F
            binding.favoriteCheckBox.isVisible = boundItem.availability
            // The price view draws the product's own price representation, promotion colour included.
            binding.priceView.renderOfferLocalProduct(boundItem.priceRepresentation)
        }
    }
}
