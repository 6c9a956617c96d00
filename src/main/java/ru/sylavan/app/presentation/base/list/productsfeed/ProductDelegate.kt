/*
 * Lays out one product cell inside a horizontal products row, for any list position holding a
 * ShortProduct. Binding sizes the cell from the screen width, wires the click, and fills in the
 * image, title and price views. It then sets the discount badge from the offer type and shows the
 * own-production icon. Every view is looked up with findViewById on each bind, and no state is
 * kept between binds apart from the click listener given at construction.
 */
package ru.sylavan.app.presentation.base.list.productsfeed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.Availability
import ru.sylavan.app.domain.model.Offer
import ru.sylavan.app.domain.model.ShortProduct
import ru.sylavan.app.domain.model.isCrossedPrice
import ru.sylavan.app.domain.model.isNoCardPrice
import ru.sylavan.app.domain.model.isRedPrice
import ru.sylavan.app.extension.android.content.screenSize
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.extension.android.view.visibleOrInvisible
import ru.sylavan.app.presentation.widget.BadgeView
import ru.sylavan.app.presentation.widget.PriceTextView

/**
 * Receives the click callback that is later called with the tapped product and its current adapter
 * position.
 */
class ProductDelegate(clickListener: (ShortProduct, Int) -> Unit) : AdapterDelegate<List<Any>>() {


    private val productClickListener = clickListener

    /**
     * Claims only positions whose item is a ShortProduct, so one delegate can share the items list
     * with other delegates.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is ShortProduct

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {

        val item = items[position] as ShortProduct
        val binding = (holder as ViewHolder)
        // Sets the cell width so that roughly two cells fit across the screen. For example, with a
        // 1080 px screen, margin_large 32, margin_xxlarge 48 and products_feed_items_offset 16,
        // the width is (1080 - 32 - 48 + 32) / 2 = 516. Integer division drops any odd pixel.
        val displayWidth = binding.containerView.context.screenSize.x
        val screenMargin = binding.containerView.resources.getDimensionPixelSize(R.dimen.margin_large)
        val innerOffsets = binding.containerView.resources.getDimensionPixelSize(R.dimen.margin_xxlarge)
        val defaultItemWidth =
            binding.containerView.resources.getDimensionPixelSize(R.dimen.products_feed_items_offset).let {
                (displayWidth - screenMargin - innerOffsets + 2 * it) / 2
            }
        // Copies the holder's existing params into a new RecyclerView.LayoutParams and assigns it
        // back. Assigning params through setLayoutParams makes the view request a new layout with
        // the computed width.
        val holderParams = binding.containerView.layoutParams as RecyclerView.LayoutParams
        val params = RecyclerView.LayoutParams(holderParams)
        binding.containerView.layoutParams = params.apply {
            width = defaultItemWidth
        }
        // The position is read when the click happens, not at bind time, so it follows later moves
        // of the item. RecyclerView reports NO_POSITION (-1) for a holder that is no longer bound.
        binding.containerView.setOnClickListener {
            productClickListener(item, binding.adapterPosition)
        }


        binding.containerView.findViewById<ImageView>(R.id.productImage)!!
            .load("") {
                placeholder(R.drawable.ic_message)
                error(R.drawable.ic_message)
            }

        binding.containerView.findViewById<AppCompatTextView>(R.id.productTitle)!!.text = item.name

        // Products in the feed are always treated as available
        val availabilityState = Availability.State.AVAILABLE

        // Price views
        val showPrices =
            (availabilityState === Availability.State.AVAILABLE
                    || availabilityState === Availability.State.AVAILABLE_FROM_DATE) && item.priceParams != null
        // All three price views follow showPrices, so a cell without price parameters hides them
        // all.
        listOf(
            binding.containerView.findViewById<PriceTextView>(R.id.tariffingPrice),
            binding.containerView.findViewById<PriceTextView>(R.id.oldWithoutCardPrice),
            binding.containerView.findViewById<PriceTextView>(R.id.oldCrossedPrice)
        ).forEach { it.visibleOrInvisible(showPrices) }
        // Both old-price views are reset to hidden first, because a recycled holder may still show
        // them from an earlier item. Only the matching one is turned on again below.
        if (showPrices) {
            binding.containerView.findViewById<PriceTextView>(R.id.oldWithoutCardPrice).visibleOrInvisible(false)
            binding.containerView.findViewById<PriceTextView>(R.id.oldCrossedPrice).visibleOrInvisible(false)
            item.priceParams?.let {
                // The price is drawn red only when the offer and its type exist and the type
                // reports isRedPrice. A missing tariffing price is drawn as 0.0.
                val isRedPrice = item.offer?.offerType?.let { offerType ->
                    offerType.isRedPrice()
                } ?: false
                binding.containerView.findViewById<PriceTextView>(R.id.tariffingPrice)!!
                    .setPrice(it.tariffingPrice ?: 0.0, isRedPrice)
            }
            if (item.offer != null)
                // An old price is shown only for a non-null, non-zero regular price.
                // isCrossedPrice is tested first, so if both checks were true only the crossed
                // price would show. If neither is true, both old-price views stay hidden.
                item.priceParams?.regularPrice?.takeIf { it != 0.0 }?.let {
                    when {
                        item.offer!!.offerType.isCrossedPrice() -> binding.containerView.findViewById<PriceTextView>(R.id.oldCrossedPrice)!!
                            .apply {
                                visibleOrGone(true)
                                setPrice(it)
                            }
                        item.offer!!.offerType.isNoCardPrice() ->
                            binding.containerView.findViewById<PriceTextView>(R.id.oldWithoutCardPrice)!!.apply {
                                visibleOrGone(true)
                                setPrice(it)
                            }
                    }
                }
        }

        // Sale badge
        val showSale =
            (item.offer != null &&
                    (availabilityState === Availability.State.AVAILABLE
                            || availabilityState === Availability.State.AVAILABLE_FROM_DATE))
        // The badge content depends on the offer type. STANDARD, CARD and INDIVIDUAL discounts
        // take offer.percent, while BONUSES, TAKE_MORE and EXTRA_BONUS take offer.badgeText. In
        // each of those branches, the badge visibility is set inside the null check on that value.
        item.offer?.let { offer ->
            when (offer.offerType) {
                Offer.Type.STANDARD_DISCOUNT -> {
                    binding.containerView.findViewById<BadgeView>(R.id.badgeView)!!.run {
                        offer.percent?.let {
                            setDiscount(it)
                            binding.containerView.findViewById<View>(R.id.badgeView).visibleOrGone(showSale)
                        }
                    }
                }
                Offer.Type.CARD_DISCOUNT -> {
                    binding.containerView.findViewById<BadgeView>(R.id.badgeView)!!.run {
                        offer.percent?.let {
                            setDiscountByCard(it)
                            binding.containerView.findViewById<View>(R.id.badgeView).visibleOrGone(showSale)
                        }
                    }
                }
                Offer.Type.BONUSES_DISCOUNT -> {
                    binding.containerView.findViewById<BadgeView>(R.id.badgeView)!!.run {
                        offer.badgeText?.let {
                            setBonuses(it)
                            binding.containerView.findViewById<View>(R.id.badgeView).visibleOrGone(showSale)
                        }
                    }
                }
                Offer.Type.TAKE_MORE_DISCOUNT -> {
                    binding.containerView.findViewById<BadgeView>(R.id.badgeView)!!.run {
                        offer.badgeText?.let {
                            setDiscountText(it)
                            binding.containerView.findViewById<View>(R.id.badgeView).visibleOrGone(showSale)
                        }
                    }
                }
                Offer.Type.INDIVIDUAL_DISCOUNT -> {
                    binding.containerView.findViewById<BadgeView>(R.id.badgeView)!!.run {
                        offer.percent?.let {
                            setPersonalDiscount(it)
                            binding.containerView.findViewById<View>(R.id.badgeView).visibleOrGone(showSale)
                        }
                    }
                }
                Offer.Type.EXTRA_BONUS -> {
                    binding.containerView.findViewById<BadgeView>(R.id.badgeView)!!.run {
                        offer.badgeText?.let {
                            setPersonalBonuses(it)
                            binding.containerView.findViewById<View>(R.id.badgeView).visibleOrGone(showSale)
                        }
                    }
                }
                else -> binding.containerView.findViewById<View>(R.id.badgeView).visibleOrGone(showSale)
            }
        } ?: binding.containerView.findViewById<View>(R.id.badgeView).visibleOrGone(showSale)

        // Extra info
        val showOwnProductionIcon = item.badges?.contains("own_production") ?: false
        binding.containerView.findViewById<View>(R.id.ownProductionIcon).visibleOrGone(showOwnProductionIcon)
    }

    /**
     * Every cell is inflated from li_product_small.
     */
    override fun onCreateViewHolder(parent: ViewGroup) =
        ViewHolder(parent.inflate(R.layout.li_product_small))

    /**
     * Exposes the root view so that bind can find child views and replace its layout params.
     */
    inner class ViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView)
}
