/*
 * Fills one online-order product row, whether a regular product or a replacement, from the item
 * the holder currently has. It sets, in order, the replacement layout, text colors by
 * availability, the name, the favorite and cart toggles, the price, the status label and the
 * preview image, then the quantity and price fields by item type and order status. The colors and
 * receiving method code are fixed when the binder is built, but the item is read fresh on each
 * call. Payloads are ignored, so every update rebinds every view.
 */
package ru.sylavan.app.presentation.order.detail.online_order.adapter.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.secondlevel.PriceRepresentation
import ru.sylavan.app.databinding.LiOnlineOrderDetailsBinding
import ru.sylavan.app.extension.android.content.res.dpToPx
import ru.sylavan.app.extension.android.widget.setTextWithEllipsized
import ru.sylavan.app.presentation.adapter.delegation.view.holder.agerestriction.BlurredPreviewViewHolder
import ru.sylavan.app.presentation.model.SelectedReceivingMethod
import ru.sylavan.app.presentation.order.detail.AvailabilityStatus
import ru.sylavan.app.presentation.order.detail.OrderDetailStatus
import ru.sylavan.app.presentation.order.detail.online_order.adapter.model.OnlineProduct
import ru.sylavan.app.presentation.order.detail.online_order.adapter.model.ProductReplacement
import ru.sylavan.app.presentation.order.detail.online_order.adapter.model.RegularProduct
import ru.sylavan.app.util.CrashReporter

/**
 * receivingMethodCode is compared with SelectedReceivingMethod codes to decide whether the cart
 * icon is shown; the two colors come in as resolved color ints.
 */
class ProductPreviewBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<OnlineProduct, LiOnlineOrderDetailsBinding>,
    private val availableTextColor: Int,
    private val unavailableTextColor: Int,
    private val blurredPreviewHolder: BlurredPreviewViewHolder,
    private val receivingMethodCode: Int
) : (List<Any?>) -> Unit {

    override fun invoke(payloads: List<Any?>) {
        val binding = holder.binding
        val product = holder.item

        // Only the first replacement of a group shows the shortcut and gets a top margin
        val isFirstReplacement = product is ProductReplacement && product.isFirst
        binding.flReplacementShortcut.setVisibility(if (isFirstReplacement) View.VISIBLE else View.GONE)
        // The margin is reset to 0 for other rows because a recycled holder may still carry the
        // 24dp margin from a first replacement.
        val topMargin = if (isFirstReplacement) 24f.dpToPx() else 0
        // This cast assumes clRoot's parent gives it margin layout params; otherwise it throws
        // ClassCastException.
        val marginLayoutParams = binding.clRoot.layoutParams as ViewGroup.MarginLayoutParams
        // Only the top margin changes, and the left, right and bottom margins are written back
        // unchanged.
        marginLayoutParams.setMargins(marginLayoutParams.leftMargin, topMargin, marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin)
        binding.clRoot.setBackgroundResource(if (holder.item is ProductReplacement) R.drawable.ripple_replacement_background else R.drawable.ripple_regular_background)

        // Any status other than AVAILABLE, TEMPORARY_UNAVAILABLE included, gets the unavailable
        // color for both name and quantity.
        val textColor = if (holder.item.active == AvailabilityStatus.AVAILABLE) availableTextColor else unavailableTextColor
        binding.orderDetailProductName.setTextColor(textColor)
        binding.orderDetailProductQuantity.setTextColor(textColor)
        val nameCut = holder.item.nameCut ?: ""
        val nameUncut = holder.item.nameUncut
        // Null names become empty strings before they reach setTextWithEllipsized.
        binding.orderDetailProductName.setTextWithEllipsized(nameCut, nameUncut ?: "", 2)
        binding.orderDetailProductArticul.setText(holder.item.pricePer)

        val likeIcon = binding.orderDetailProductLikeIcon
        val isFavorite = holder.item.favoriteFlag ?: false
        likeIcon.setChecked(isFavorite)
        likeIcon.setButtonDrawable(if (isFavorite) R.drawable.ic_fav24_selected else R.drawable.ic_fav24)
        // The heart is hidden only for an UNAVAILABLE product that isn't a favorite, so an
        // existing favorite stays visible even on an unavailable item.
        likeIcon.setVisibility(if (holder.item.active == AvailabilityStatus.UNAVAILABLE && !isFavorite) View.GONE else View.VISIBLE)

        val cartIcon = binding.orderDetailProductCartIcon
        val basketFlag = holder.item.basketFlag
        cartIcon.setChecked(basketFlag)
        cartIcon.setButtonDrawable(if (basketFlag) R.drawable.ic_cart24_selected else R.drawable.ic_cart24)
        // Pickup-only products can't be added to the cart unless the order is picked up
        val cartVisibility = if (holder.item.active == AvailabilityStatus.AVAILABLE) {
            // && binds tighter than ||. For AVAILABLE items: PICK_UP always shows the cart;
            // pickupOnly=false with a method other than HYPERMARKET shows it; pickupOnly=true with
            // a non-pickup method, or HYPERMARKET, hides it.
            if (receivingMethodCode == SelectedReceivingMethod.PICK_UP.code ||
                !holder.item.pickupOnly && receivingMethodCode != SelectedReceivingMethod.HYPERMARKET.code
            ) View.VISIBLE else View.GONE
        } else {
            View.GONE
        }
        cartIcon.setVisibility(cartVisibility)

        val orderDetailProductPrice = binding.orderDetailProductPrice
        val priceRepresentation = holder.item.priceRepresentation
        // A missing representation or mainValue is logged to CrashReporter and the price is hidden
        // instead of failing the bind.
        if (priceRepresentation == null || priceRepresentation.mainValue == null) {
            CrashReporter.log("BasketProductPreviewDelegate priceRepresentation is null")
            orderDetailProductPrice.setVisibility(View.GONE)
        } else {
            orderDetailProductPrice.setVisibility(View.VISIBLE)
            // The color resource comes from an extension declared inside PriceRepresentation's
            // companion scope, so it has to be called within with(PriceRepresentation).
            val specialColorResourceIdForCart = with(PriceRepresentation) { priceRepresentation.getSpecialColorResourceIdForCart() }
            orderDetailProductPrice.setTextColor(ContextCompat.getColor(binding.root.context, specialColorResourceIdForCart))
            orderDetailProductPrice.setText(binding.root.context.getString(R.string.price_with_currency_pattern, priceRepresentation.formattedMainValue))
        }

        val orderDetailProductStatus = binding.orderDetailProductStatus
        orderDetailProductStatus.setText(holder.item.activeText)
        val activeText = holder.item.activeText
        // The text is set before this check, even when null, and the label is hidden for null,
        // empty or whitespace-only text.
        orderDetailProductStatus.setVisibility(if (activeText != null && !activeText.isBlank()) View.VISIBLE else View.GONE)

        // fetchPreview is an extension on the image view scoped to blurredPreviewHolder; it gets
        // the adult flag, the URL, the availability alpha and the null callback.
        with(blurredPreviewHolder) { binding.orderDetailProductImageView.fetchPreview(
            holder.item.isAdult,
            null,
            holder.item.url,
            ProductAlphaProvider(holder),
            NullPreviewCallback
        ) }

        val item = holder.item
        // A null isNonReplaceable counts as replaceable, so the icon is hidden.
        binding.orderDetailProductNonReplaceableIcon.setVisibility(if (item.isNonReplaceable ?: false) View.VISIBLE else View.GONE)
        if (item is RegularProduct) {
            // Each branch sets the visibility of the price fields it doesn't fill, which matters
            // for recycled rows; statuses not listed fall through and leave quantity and price
            // views as they were.
            when (item.status) {
                OrderDetailStatus.CREATED, OrderDetailStatus.COLLECT -> {
                    binding.orderDetailProductQuantity.setText(item.productQuantity)
                    bindMaxPrice(binding, holder, item)
                    binding.orderDetailProductPreviousPrice.setVisibility(View.GONE)
                    binding.orderDetailProductPreviousQuantity.setVisibility(View.GONE)
                }
                // Once assembled, the collected total replaces the ordered quantity and the max
                // price is hidden.
                OrderDetailStatus.ASSEMBLED,
                OrderDetailStatus.READY_FOR_DELIVERY,
                OrderDetailStatus.IN_TRANSIT,
                OrderDetailStatus.ISSUED -> {
                    binding.orderDetailProductQuantity.setText(item.totalProductQuantity)
                    binding.orderDetailProductMaxPrice.setVisibility(View.GONE)
                    bindPreviousPrice(binding, holder, item)
                }
                OrderDetailStatus.CANCELED -> {
                    val totalProductQuantity = item.totalProductQuantity
                    // A blank total falls back to the ordered quantity; for example, "" or "  "
                    // shows productQuantity, while "3 pcs" shows as is.
                    binding.orderDetailProductQuantity.setText(if (totalProductQuantity.isBlank()) item.productQuantity else totalProductQuantity)
                    bindMaxPrice(binding, holder, item)
                    bindPreviousPrice(binding, holder, item)
                }
                else -> Unit
            }
        } else if (item is ProductReplacement) {
            // Replacements ignore the order status and always show the total quantity and the
            // previous price, with the max price hidden.
            binding.orderDetailProductQuantity.setText(item.totalProductQuantity)
            binding.orderDetailProductMaxPrice.setVisibility(View.GONE)
            bindPreviousPrice(binding, holder, item)
        }
    }
}
