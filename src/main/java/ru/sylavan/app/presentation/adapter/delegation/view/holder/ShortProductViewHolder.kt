/*
 * Binds one product card in a RecyclerView list: price, favorite icon, weight, name, either a
 * single preview image or a looping ViewPager2 image carousel, and badges in four placements.
 * bindView stores each bound product in Compose state, which the picker code and other callers
 * read through productEntityWithCacheState and getCachedProduct. Before that store, bindView
 * compares the new model with the previous one to decide whether the carousel adapter and its page
 * callback must be rebuilt. The inner InternalPageChangeCallback wraps the carousel around its two
 * extra edge pages and passes page changes to trackCardSwipeEvent, which reports swipe analytics
 * through trackEventListener. Badge containers are cleared and refilled on every bind that is not
 * cut short by an unchanged carousel product.
 */
package ru.sylavan.app.presentation.adapter.delegation.view.holder

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.presentation.listeners.BadgeAddRunnable
import app.presentation.listeners.BannerClickListener
import app.presentation.listeners.FavoriteToggleRunnable
import app.presentation.listeners.FilterItemClickListener
import app.presentation.listeners.ShortProductScrollRunnable
import kotlinx.coroutines.Job
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.badge.Badge
import ru.sylavan.app.data.model.response.badge.BadgeBackground
import ru.sylavan.app.data.model.response.badge.BadgeDisplayType
import ru.sylavan.app.data.model.response.badge.BadgePlacement
import ru.sylavan.app.data.model.response.secondlevel.makeCopy
import ru.sylavan.app.databinding.BadgeIconDarkTextViewBinding
import ru.sylavan.app.databinding.BadgeIconViewBinding
import ru.sylavan.app.databinding.BadgeLeftCornerDarkTextViewBinding
import ru.sylavan.app.databinding.BadgeLeftCornerLightTextViewBinding
import ru.sylavan.app.databinding.BadgeLeftCornerLilacTextViewBinding
import ru.sylavan.app.databinding.BadgeLeftCornerPurpleTextViewBinding
import ru.sylavan.app.databinding.BadgeRightBottomCornerDarkTextViewBinding
import ru.sylavan.app.databinding.BadgeRightBottomCornerIconViewBinding
import ru.sylavan.app.databinding.BadgeRightBottomCornerLightTextViewBinding
import ru.sylavan.app.databinding.BadgeRightBottomCornerLilacTextViewBinding
import ru.sylavan.app.databinding.BadgeRightBottomCornerPurpleTextTextBinding
import ru.sylavan.app.databinding.BadgeRightBottomCornerPurpleTextViewBinding
import ru.sylavan.app.databinding.BadgeUnderPriceViewBinding
import ru.sylavan.app.databinding.RowGoodsBinding
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.model.IsAdultSpecified
import ru.sylavan.app.domain.model.isSame
import ru.sylavan.app.extension.android.content.res.dpToPx
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.extension.android.view.visibleOrInvisible
import ru.sylavan.app.extension.android.widget.setTextWithEllipsized
import ru.sylavan.app.extension.java.getDimension
import ru.sylavan.app.presentation.adapter.delegation.view.holder.agerestriction.BlurredPreviewViewHolder
import ru.sylavan.app.presentation.adapter.delegation.view.holder.ds.PickerViewHolderDS
import ru.sylavan.app.presentation.adapter.delegation.view.type.CellWidthType
import ru.sylavan.app.presentation.badge.BadgeSizeConstraints
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import ru.sylavan.app.presentation.badge.loadBadgeIcon
import ru.sylavan.app.presentation.widget.quantitypicker.PickerState
import ru.sylavan.app.util.SingleLiveEvent
import ru.sylavan.app.util.imageviewer.common.extensions.setImageFromCacheWithResult

/**
 * Most constructor values override members of BlurredPreviewViewHolder and PickerViewHolderDS.
 * trackEventListener is used only by trackCardSwipeEvent and may be null, in which case swipes are
 * not reported.
 */
class ShortProductViewHolder(
    override val binding: RowGoodsBinding,
    override val isOnlineContext: Boolean,
    cellWidthType: CellWidthType?,
    override val ageRestrictionCheck: ((IsAdultSpecified, () -> Unit) -> Boolean)?,
    private val trackEventListener: ((String, Map<String, String>) -> Unit)?,
    override val productLimitEventListener: (() -> Unit),
    override val viewHolderRecyclingEvents: LiveData<RecyclerView.ViewHolder>,
    override val refreshProductsEvent: SingleLiveEvent<Any>?,
    override val productQuantityListener: (ProductEntityWithBadgeCacheData, Boolean, Double, ChangeQuantityVariant) -> Unit,
    public override val onViewClick: ((View, Any) -> Unit)?,
    override val showPickerEventListener: ((ProductEntityWithBadgeCacheData, Boolean) -> Unit),
    override val lifecycleOwner: (() -> LifecycleOwner)?,
) : CommonViewHolder(binding, onViewClick), BlurredPreviewViewHolder, PickerViewHolderDS<ProductEntityWithBadgeCacheData> {

    /**
     * Null until the first ProductEntityWithBadgeCacheData is bound. Because this is Compose
     * mutable state, each write at bind time recomposes any composable that reads it.
     */
    private val productEntityWithCache = mutableStateOf<ProductEntityWithBadgeCacheData?>(null)

    /**
     * Non-null view of productEntityWithCache for the picker interface. Reading value before the
     * first product bind throws NullPointerException from the !! below.
     */
    override val productEntityWithCacheState: State<ProductEntityWithBadgeCacheData> =
        object : State<ProductEntityWithBadgeCacheData> {
            override val value: ProductEntityWithBadgeCacheData get() = productEntityWithCache.value!!
        }

    /**
     * The callback registered on ownProductViewPager for the current product; it is unregistered when a
     * different product is bound so that no two callbacks count swipes at once.
     */
    private var pageChangeCallback: InternalPageChangeCallback? = null

    /**
     * Resolved once from the card's resources and reused for every badge's cache key and size
     * lookup.
     */
    private val badgeSizeConstraints: BadgeSizeConstraints =
        with(BadgeSizeConstraints) { binding.root.resources.getBadgeSizeConstraints() }

    /**
     * Returns the flag fixed at construction, not a live connectivity check.
     */
    override val isOnline: () -> Boolean = { isOnlineContext }

    override var imagePreviewDrawable: Drawable? = null
    override var blurJob: Job? = null
    override var isPreviewImageVisible: Boolean = false
    /**
     * Delegates to the binding so the picker code works on this card's own ComposeView.
     */
    override val quantityPicker: ComposeView get() = binding.quantityPicker

    override var refreshProductEventObserver: Observer<*>? = null
    override var viewHolderRecyclingEventsObserver: Observer<RecyclerView.ViewHolder>? = null

    init {
        with(binding) {
            // The lambda reads item when the click happens, so it refers to whatever model is
            // bound at that moment, not the one present at construction.
            val onCardClick: (View) -> Unit = { view -> onViewClick?.invoke(view, item) }
            generalView.setOnClickListener(FilterItemClickListener(0, this@ShortProductViewHolder, onCardClick))

            initPicker()

            // The toggle is posted with a 300 ms delay on the tapped view, so it runs after the
            // current click handling returns. The runnable receives this holder, the view and the
            // binding.
            val onFavoriteClick: (View) -> Unit = { view ->
                view.postDelayed(FavoriteToggleRunnable(this@ShortProductViewHolder, view, this@with), 300)
            }
            imageViewAddToFavorite.setOnClickListener(BannerClickListener(0, this@ShortProductViewHolder, onFavoriteClick))

            // The price text size is chosen once, from the cell width type given at construction;
            // a null type is passed through as is.
            priceView.setActualPriceSize(cellWidthType)
        }
    }

    /**
     * Throws NullPointerException until a ProductEntityWithBadgeCacheData has been bound.
     */
    fun getCachedProduct() = productEntityWithCacheState.value

    override fun bindView(model: Any) {
        // The comparisons below read the previously stored model, and productEntityWithCache is
        // overwritten only later. Moving that assignment earlier would make every bind compare the
        // product with itself.
        super.bindView(model)

        // True when nothing was bound yet, the model is not a product, or isSame reports different
        // items. In that case the old product's page callback is unregistered at once, so its
        // position and skip counters cannot react to the new product's pages.
        val isDifferentProduct =
            (productEntityWithCache.value == null || model !is ProductEntityWithBadgeCacheData || !getCachedProduct().item.isSame(model.item)).also {
                if (it) {
                    pageChangeCallback?.let {
                        binding.ownProductViewPager.unregisterOnPageChangeCallback(it)
                        pageChangeCallback = null
                    }
                }
            }

        // The products are compared with their quantity reset
        val isSameProductContent =
            if (productEntityWithCache.value == null || model !is ProductEntityWithBadgeCacheData) {
                false
            } else {
                val newProduct = model.item.makeCopy()
                // All other fields are compared by data-class equality. For example, cached
                // quantity 1.0 and new quantity 3.0, with everything else equal, gives true, so a
                // cart-only change later skips rebuilding the carousel.
                getCachedProduct().item.copy(quantity = 0.0) == newProduct.copy(quantity = 0.0)
            }

        if (model is ProductEntityWithBadgeCacheData) {
            // Clears the previous product's image first, so a recycled card does not keep showing
            // it.
            binding.imageViewPreview.setImageDrawable(null)

            val productEntity = model.item

            // The row height is overridden only when the product carries one. Otherwise the height
            // set by an earlier bind stays on the recycled view.
            productEntity.viewHolderHeight?.let { minHeightPx ->
                itemView.layoutParams.height = minHeightPx.toInt()
            }

            // When a shadow is wanted, the view keeps whatever elevation it currently has;
            // otherwise elevation is set to 0.
            binding.generalView.elevation =
                if (productEntity.isNeedShowShadow) binding.generalView.elevation else 0.0f

            // Only an explicit true shows the liked icon; false and null both show the unselected
            // one.
            if (productEntity.isFavorite == true) {
                binding.imageViewAddToFavorite.setImageResource(R.drawable.ic_liked)
            } else {
                binding.imageViewAddToFavorite.setImageResource(R.drawable.ic_favorite_unselected)
            }

            binding.priceView.renderView(
                productEntity.unitPriceText,
                productEntity.active,
                productEntity.promotions,
                productEntity.priceRepresentation
            )

            // Stored after the two comparisons above and before the weight logic and
            // fetchPreview's isActiveBlock, both of which read it back through getCachedProduct.
            productEntityWithCache.value = model

            // The three icon and button states show the editable price fields; ONLY_PICKER and
            // LOADER hide them. The when is an expression, so it must cover every PickerState.
            val editingField = when (model.pickerState) {
                PickerState.ADD_TO_CART_ICON,
                PickerState.QUANTITY_IN_CART_ICON,
                PickerState.ADD_TO_CART_BUTTON -> true

                PickerState.ONLY_PICKER,
                PickerState.LOADER -> false
            }

            binding.priceView.setPriceFieldsVisibility(editingField)

            // Weight is shown only in the icon or button states, and only when active is true and
            // weightText is non-empty. For example, an inactive product or an empty string hides
            // it.
            val isGoodsWeightHidden = when (model.pickerState) {
                PickerState.ADD_TO_CART_ICON,
                PickerState.QUANTITY_IN_CART_ICON,
                PickerState.ADD_TO_CART_BUTTON -> {
                    val weightText = getCachedProduct().item.weightText
                    !(
                        (getCachedProduct().item.active == true) &&
                            !weightText.isNullOrEmpty()
                        )
                }

                PickerState.ONLY_PICKER,
                PickerState.LOADER -> true
            }

            with(binding.textViewWeight) {
                // INVISIBLE keeps the weight row's space in the layout. The old text is not
                // cleared while the row is hidden.
                visibility = if (isGoodsWeightHidden) View.INVISIBLE else View.VISIBLE

                if (!isGoodsWeightHidden) {
                    text = productEntity.weightText
                }
            }

            val previewImages = productEntity.previewImages
            // Fewer than two images means no carousel: null, empty and one-image lists all fall
            // back to the single preview image.
            val showOnlyPreviewImage =
                previewImages.isNullOrEmpty() || previewImages.size < 2

            // A new product with changed content starts with the pager invisible.
            // InternalPageChangeCallback.onPageSelected reveals it the first time page 1 is
            // selected.
            if (!isSameProductContent && isDifferentProduct) {
                binding.ownProductViewPager.visibleOrInvisible(false)
            }

            if (showOnlyPreviewImage) {
                binding.apply {
                    imageViewPreview.visibleOrInvisible(visible = true)
                    indefinitePagerIndicator.visibleOrGone(visible = false)
                    ownProductViewPager.visibleOrGone(visible = false)
                    // Uses the first preview image when the list has any, otherwise previewImage.
                    // isActiveBlock reads the cached product lazily, so it sees the latest bound
                    // model.
                    imageViewPreview.fetchPreview(
                        isAdultProduct = productEntity.isAdult,
                        isActiveProduct = productEntity.active,
                        singleImage = if (!productEntity.previewImages.isNullOrEmpty()) {
                            productEntity.previewImages?.first()
                        } else {
                            productEntity.previewImage
                        },
                        isActiveBlock = {
                            getCachedProduct().item.active
                        }
                    )
                }
            } else {
                if (isDifferentProduct) {
                    // The callback is registered only for a new product, because the old one was
                    // unregistered above. pagesCount adds two wrap pages: 3 images give pages 0 to
                    // 4, where 0 and 4 are the wrap pages.
                    pageChangeCallback =
                        InternalPageChangeCallback(
                            pagesCount = productEntity.previewImages?.size?.plus(2) ?: -1,
                            productId = productEntity.id
                        ).also {
                            binding.ownProductViewPager.registerOnPageChangeCallback(it)
                        }
                }
                // Same content means this return skips everything below, including badges, name
                // color and price visibility. Those views keep what the earlier bind set.
                if (isSameProductContent) {
                    return
                }
                // A changed product that isSame still matches keeps its current adapter and page
                // position, then falls through to the badge and text updates.
                if (isDifferentProduct) {
                    with(binding) {
                        imageViewPreview.visibleOrInvisible(visible = false)
                        indefinitePagerIndicator.visibleOrGone(visible = true)
                        // Posted, so it runs after this bind returns, when the adapter assigned
                        // below is already set.
                        ownProductViewPager.post(ShortProductScrollRunnable(this@ShortProductViewHolder))
                        ownProductViewPager.adapter = ProductWithPagerAdapter(
                            previewImages = productEntity.previewImages,
                            adult = productEntity.isAdult,
                            onClickListener = {
                                root.apply {
                                    // A tap on a carousel image is forwarded as a click on the
                                    // card, so it reaches the same onCardClick path as a tap on
                                    // the card itself.
                                    generalView.performClick()
                                }
                            },
                            refreshProductsEvent = refreshProductsEvent,
                            name = productEntity.nameOptional,
                            isActive = productEntity.active
                        )
                        indefinitePagerIndicator.attachToViewPager2(ownProductViewPager)
                    }
                }
            }

            // The offer badge is rendered before the corner badges, because the right-bottom
            // corner logic below checks its visibility and width.
            binding.badgeView.renderView(productEntity.promotions, productEntity.active)

            // Inactive products, and products whose active flag is null, hide the price block
            // entirely.
            binding.priceView.visibleOrGone(productEntity.active == true)

            if (productEntity.active == true) {
                // Active products get the primary text color; inactive and null-active ones are
                // shown in grey.
                binding.textViewName.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.textColorPrimary
                    )
                )
            } else {
                binding.textViewName.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.regular_grey
                    )
                )
            }

            // A null nameRequired or nameOptional becomes an empty string here.
            binding.textViewName.setTextWithEllipsized(
                productEntity.nameOptional.orEmpty(),
                productEntity.nameRequired ?: "",
            )

            val badges = productEntity.badges
            val cacheData = model.cacheData
            val inflater = LayoutInflater.from(binding.root.context)

            // Per-bind counters that cap each placement: one right-bottom badge, one
            // right-photo-corner icon and three under-price badges. Left-top badges are not
            // capped.
            var countBottomRight = 0
            var countTopRight = 0
            var countUnderPrice = 0

            // All badge containers are cleared and the photo-corner icon is hidden before
            // rendering, so badges from the previous product never carry over on a recycled card.
            binding.llLeftTopCornerBadgesContainer.removeAllViews()
            binding.llUnderPriceBadgesContainer.removeAllViews()
            binding.ivRightBottomCornerBadgeContainer.removeAllViews()
            binding.ivRightPhotoCornerBadgeIcon.visibility = View.GONE

            // Lets the badge be drawn outside its parents, up to the list
            fun disableParentsClipping(view: View?) {
                if (view == null) {
                    return
                }
                // Every ViewGroup on the way up gets clipChildren = false, including the first
                // RecyclerView, where the walk stops. Plain Views are passed over, and a null
                // parent ends the walk.
                if (view is ViewGroup) {
                    view.clipChildren = false
                    if (view is RecyclerView) {
                        return
                    }
                }
                disableParentsClipping(view.parent as? View)
            }

            // Adds at most one badge per bind, and only if it fits beside the offer badge. A cache
            // miss or failed icon load returns without counting, so a later badge can still take
            // the slot. A badge that does not fit still counts, and its container is hidden.
            fun renderRightBottomCornerBadge(badge: Badge, isOverlappingOfferBadge: Boolean) {
                if (countBottomRight >= 1) {
                    return
                }
                getCachedProduct().item
                // Width is left unconstrained and height is fixed to the badge dimension, so
                // measuredWidth below is the badge's natural width at its final height.
                val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                    binding.root.context.getDimension(R.dimen.right_bottom_corner_badge_height),
                    View.MeasureSpec.EXACTLY
                )
                val badgeView = when (badge.displayType) {
                    BadgeDisplayType.ICON -> {
                        // Throws if no cache key can be built. The icon is drawn only when
                        // cacheData holds a success for that key and setImageFromCacheWithResult
                        // returns true.
                        val cacheKeyAndSize = badge.getCacheKeyAndSize(badgeSizeConstraints)!!
                        val cacheKey = cacheKeyAndSize.first
                        val cacheResult = cacheData[cacheKey]
                        if (cacheResult == null || cacheResult.isFailure) {
                            return
                        }
                        val iconBinding = BadgeRightBottomCornerIconViewBinding.inflate(
                            inflater,
                            binding.ivRightBottomCornerBadgeContainer,
                            false
                        )
                        if (!iconBinding.ivRightBottomCornerBadgeIcon.setImageFromCacheWithResult(cacheKey)) {
                            return
                        }
                        iconBinding.root
                    }

                    BadgeDisplayType.TEXT ->
                        when (badge.background) {
                            // Each of the four backgrounds uses its own layout. Any other
                            // background throws IllegalStateException, which aborts the whole
                            // bind.
                            BadgeBackground.DARK -> BadgeRightBottomCornerDarkTextViewBinding.inflate(
                                inflater,
                                binding.ivRightBottomCornerBadgeContainer,
                                false
                            )
                                .also {
                                    it.tvBadgeText.text = badge.mainText
                                }.root

                            BadgeBackground.LIGHT -> BadgeRightBottomCornerLightTextViewBinding.inflate(
                                inflater,
                                binding.ivRightBottomCornerBadgeContainer,
                                false
                            )
                                .also {
                                    it.tvBadgeText.text = badge.mainText
                                }.root

                            BadgeBackground.LILAC -> BadgeRightBottomCornerLilacTextViewBinding.inflate(
                                inflater,
                                binding.ivRightBottomCornerBadgeContainer,
                                false
                            )
                                .also {
                                    it.tvBadgeText.text = badge.mainText
                                }.root

                            BadgeBackground.PURPLE -> BadgeRightBottomCornerPurpleTextViewBinding.inflate(
                                inflater,
                                binding.ivRightBottomCornerBadgeContainer,
                                false
                            )
                                .also {
                                    it.tvBadgeText.text = badge.mainText
                                }.root

                            else -> throw IllegalStateException("Wrong badge background")
                        }

                    // TEXT_TEXT always uses the purple two-line layout, whatever the background.
                    // ICON_TEXT and UNKNOWN reach the else branch and throw.
                    BadgeDisplayType.TEXT_TEXT -> BadgeRightBottomCornerPurpleTextTextBinding.inflate(
                        inflater,
                        binding.ivRightBottomCornerBadgeContainer,
                        false
                    )
                        .also {
                            it.tvAdditionalBadgeText.text = badge.additionalText
                            it.tvMainBadgeText.text = badge.mainText
                        }.root

                    else -> throw IllegalStateException("Wrong badge type for bottom corner")
                }
                // Measured before it is attached, so its width can be checked against the space
                // left on the card.
                badgeView.measure(widthMeasureSpec, heightMeasureSpec)

                val context = binding.root.context
                var width = itemView.layoutParams.width
                // When the row has no fixed pixel width (match_parent, wrap_content or 0), width
                // is estimated as half the screen minus the list paddings, minus twice the card
                // margin. Paddings count as 0 while the card is not inside a RecyclerView.
                // Example: 1080 px screen, 16 px paddings, 8 px margin gives (1080 - 32) / 2 =
                // 524, then 524 - 16 = 508.
                if (width <= 0) {
                    val paddingEnd = (binding.root.parent as? RecyclerView)?.paddingEnd ?: 0
                    val paddingStart = (binding.root.parent as? RecyclerView)?.paddingStart ?: 0
                    width = ((context.resources.displayMetrics.widthPixels - paddingEnd - paddingStart) / 2f).toInt() -
                        context.getDimension(R.dimen.ShortProductViewHolder_marginHorizontal) * 2
                }

                val offerBadgeMarginStart = context.getDimension(R.dimen.offer_badge_margin_start)
                // When the badge overlaps the offer badge, the offer badge's laid-out width plus
                // the start margin is taken; otherwise only the margin.
                val occupiedWidth = if (isOverlappingOfferBadge) {
                    binding.badgeView.width + offerBadgeMarginStart
                } else {
                    offerBadgeMarginStart
                }
                // Example: width 508, end margin 8 and a 120 px badge leave 380. An offer badge of
                // 300 plus a margin of 12 (312) fits. An offer badge of 380 plus 12 would hide the
                // container.
                val availableWidth = width -
                    context.getDimension(R.dimen.under_price_badge_container_margin_end) -
                    badgeView.measuredWidth

                if (occupiedWidth > availableWidth) {
                    binding.ivRightBottomCornerBadgeContainer.visibility = View.GONE
                } else {
                    binding.ivRightBottomCornerBadgeContainer.visibility = View.VISIBLE
                    if (isOverlappingOfferBadge) {
                        // In the overlapping case this already runs inside doOnLayout, and the add
                        // is handed to BadgeAddRunnable and posted rather than made directly.
                        binding.ivRightBottomCornerBadgeContainer.post(BadgeAddRunnable(this, badgeView))
                    } else {
                        binding.ivRightBottomCornerBadgeContainer.addView(badgeView)
                    }
                    disableParentsClipping(badgeView)
                }
                countBottomRight++
            }

            // Badges are handled in list order, so within a capped placement the earliest
            // qualifying badge wins. Badges for which isValid returns false are skipped.
            badges?.forEach badgeFlow@{ badge ->

                if (!badge.isValid()) return@badgeFlow

                // Placements not listed below fall to else and are ignored.
                when (badge.group) {
                    BadgePlacement.LEFT_TOP_CORNER -> {
                        val cornerBadgeView = when (badge.displayType) {
                            BadgeDisplayType.ICON -> {
                                val iconBadgeView = BadgeIconViewBinding.inflate(
                                    inflater,
                                    binding.llLeftTopCornerBadgesContainer,
                                    false
                                )
                                // Only icons already cached as a success are shown. A missing or
                                // failed entry skips this badge through return@badgeFlow, which
                                // moves to the next badge instead of leaving bindView.
                                val cacheKeyAndSize = badge.getCacheKeyAndSize(badgeSizeConstraints)!!
                                val cacheResult = cacheData[cacheKeyAndSize.first]
                                if (cacheResult == null || cacheResult.isFailure) {
                                    return@badgeFlow
                                }
                                iconBadgeView.icon.loadBadgeIcon(badge.iconURL!!, cacheKeyAndSize)
                                iconBadgeView.root
                            }

                            BadgeDisplayType.TEXT -> {
                                when (badge.background) {
                                    BadgeBackground.DARK -> BadgeLeftCornerDarkTextViewBinding.inflate(
                                        inflater,
                                        binding.llLeftTopCornerBadgesContainer,
                                        false
                                    )
                                        .also {
                                            it.badgeText.text = badge.mainText
                                        }.root

                                    BadgeBackground.LIGHT -> BadgeLeftCornerLightTextViewBinding.inflate(
                                        inflater,
                                        binding.llLeftTopCornerBadgesContainer,
                                        false
                                    )
                                        .also {
                                            it.badgeText.text = badge.mainText
                                        }.root

                                    BadgeBackground.LILAC -> BadgeLeftCornerLilacTextViewBinding.inflate(
                                        inflater,
                                        binding.llLeftTopCornerBadgesContainer,
                                        false
                                    )
                                        .also {
                                            it.badgeText.text = badge.mainText
                                        }.root

                                    BadgeBackground.PURPLE -> BadgeLeftCornerPurpleTextViewBinding.inflate(
                                        inflater,
                                        binding.llLeftTopCornerBadgesContainer,
                                        false
                                    )
                                        .also {
                                            it.badgeText.text = badge.mainText
                                        }.root

                                    else -> throw IllegalStateException("Wrong badge background")
                                }
                            }

                            BadgeDisplayType.ICON_TEXT -> {
                                val cacheKeyAndSize = badge.getCacheKeyAndSize(badgeSizeConstraints)!!
                                val cacheResult = cacheData[cacheKeyAndSize.first]
                                if (cacheResult == null || cacheResult.isFailure) {
                                    return@badgeFlow
                                }
                                BadgeIconDarkTextViewBinding.inflate(
                                    inflater,
                                    binding.llLeftTopCornerBadgesContainer,
                                    false
                                ).apply {
                                    // DARK gets the dark rounded drawable; every other background,
                                    // including null, gets the lilac one.
                                    val backgroundId = if (badge.background == BadgeBackground.DARK) {
                                        R.drawable.bg_rounded_4_black_color_70
                                    } else {
                                        R.drawable.bg_rounded_4_lilac
                                    }
                                    badgeContainer.background =
                                        ContextCompat.getDrawable(binding.root.context, backgroundId)
                                    badgeText.text = badge.additionalText
                                    badgeIcon.loadBadgeIcon(badge.iconURL!!, cacheKeyAndSize)
                                }.root
                            }

                            // TEXT_TEXT and UNKNOWN are rejected in the left-top corner with
                            // IllegalStateException, which aborts the whole bind.
                            BadgeDisplayType.TEXT_TEXT -> throw IllegalStateException("Wrong badge type for left corner")

                            BadgeDisplayType.UNKNOWN -> throw IllegalStateException("Wrong badge display type")
                        }

                        binding.llLeftTopCornerBadgesContainer.addView(cornerBadgeView)
                        // A spacer View 0 wide and 2 dp tall follows every badge, including the
                        // last one.
                        binding.llLeftTopCornerBadgesContainer.addView(View(binding.root.context).apply {
                            layoutParams = LinearLayout.LayoutParams(
                                0,
                                2f.dpToPx()
                            )
                        })
                    }

                    BadgePlacement.RIGHT_BOTTOM_CORNER -> {
                        // While the offer badge is visible its width is needed, so rendering waits
                        // for its layout. doOnLayout runs at once if the view is laid out with no
                        // layout pending. The countBottomRight cap is checked when the callback
                        // runs.
                        if (binding.badgeView.visibility == View.VISIBLE) {
                            binding.badgeView.doOnLayout {
                                renderRightBottomCornerBadge(badge, true)
                            }
                        } else {
                            renderRightBottomCornerBadge(badge, false)
                        }
                    }

                    BadgePlacement.UNDER_PRICE -> {
                        // Up to three badges. Only cache successes are inflated and counted, so
                        // failed entries do not use up a slot.
                        if (countUnderPrice < 3) {
                            val cacheKeyAndSize = badge.getCacheKeyAndSize(badgeSizeConstraints)!!
                            val cacheResult = cacheData[cacheKeyAndSize.first]
                            if (cacheResult != null && cacheResult.isSuccess) {
                                // Inflated without a parent, so the badge gets the container's
                                // default layout params when it is added.
                                BadgeUnderPriceViewBinding.inflate(inflater)
                                    .apply {
                                        tvBadgeText.text = badge.additionalText
                                        ivBadgeIcon.loadBadgeIcon(badge.iconURL!!, cacheKeyAndSize)
                                    }.root.also {
                                        binding.llUnderPriceBadgesContainer.addView(it)
                                    }
                                countUnderPrice++
                            }
                        }
                    }

                    BadgePlacement.RIGHT_PHOTO_CORNER -> {
                        // A single shared ImageView holds this icon, so only the first badge with
                        // a cached icon is shown. The view was hidden at the start of the bind.
                        if (countTopRight < 1) {
                            val cacheKeyAndSize = badge.getCacheKeyAndSize(badgeSizeConstraints)!!
                            val cacheResult = cacheData[cacheKeyAndSize.first]
                            if (cacheResult != null && cacheResult.isSuccess) {
                                binding.ivRightPhotoCornerBadgeIcon.visibility = View.VISIBLE
                                binding.ivRightPhotoCornerBadgeIcon.loadBadgeIcon(badge.iconURL!!, cacheKeyAndSize)
                                countTopRight++
                            }
                        }
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * Reports at most one swipe event per page change; a positive skipCount can suppress it. The
     * updated counter is handed back through onSkipChanged. Positions in the properties are
     * 1-based: moving from index 2 to 3 of 5 pages sends image_from 3 and image_to 4.
     */
    fun trackCardSwipeEvent(
        positionOld: Int,
        positionNew: Int,
        pagesCount: Int,
        productId: String,
        skipCount: Int,
        onSkipChanged: (Int) -> Unit
    ) {

        val eventName: String
        val propertyMap = mapOf(
            "product_id" to productId,
            "image_count" to pagesCount.toString(),
            "image_from" to (positionOld + 1).toString(),
            "image_to" to (positionNew + 1).toString()
        )

        // With exactly two pages, 0 to 1 is Right and every other move is Left. The skip counter
        // is left untouched.
        if (pagesCount == 2) {
            if (positionOld == 0 && positionNew == pagesCount - 1) {
                eventName = "Mini_Product_Swipe_Right"
                trackEventListener?.invoke(eventName, propertyMap)
            } else {
                eventName = "Mini_Product_Swipe_Left"
                trackEventListener?.invoke(eventName, propertyMap)
            }
        } else {
            // On a jump from the first to the last page, a positive counter is lowered by one and
            // nothing is tracked. Otherwise the counter becomes pagesCount - 2 and Left is
            // tracked. Example: 5 pages with counter 0 sets the counter to 3 and sends Left.
            if (positionOld == 0 && positionNew == pagesCount - 1) {
                if (skipCount > 0 && pagesCount > 2) {
                    onSkipChanged.invoke(skipCount - 1)
                } else {
                    onSkipChanged.invoke(pagesCount - 2)
                    trackEventListener?.invoke("Mini_Product_Swipe_Left", propertyMap)
                }
            } else if (positionOld == pagesCount - 1 && positionNew == 0) {
                if (skipCount > 0 && pagesCount > 2) {
                    onSkipChanged.invoke(skipCount + 1)
                } else {
                    onSkipChanged.invoke(pagesCount - 1)
                    trackEventListener?.invoke("Mini_Product_Swipe_Right", propertyMap)
                }
            } else {
                // Other moves consume one skip if any remain. Otherwise the direction follows the
                // index: a higher index is Right.
                if (skipCount > 0) {
                    onSkipChanged.invoke(skipCount - 1)
                } else {
                    eventName = if (positionNew > positionOld) {
                        "Mini_Product_Swipe_Right"
                    } else {
                        "Mini_Product_Swipe_Left"
                    }
                    trackEventListener?.invoke(eventName, propertyMap)
                }
            }
        }
    }

    /**
     * A page callback for one product, holding its own last position and skip counter. A new
     * instance is created for each newly bound carousel product, so both values start at 0 for it.
     * pagesCount includes the two wrap pages.
     */
    inner class InternalPageChangeCallback(
        private val pagesCount: Int,
        private val productId: String,
    ) : ViewPager2.OnPageChangeCallback() {
        /**
         * Ensures the pager is revealed only once per callback instance.
         */
        private var previewShown = false
        /**
         * Starts at 0, so the first selection of any other page is reported as a move from page 0.
         */
        private var lastPosition: Int = 0
        private var skipCount = 0

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)

            // The age check runs when a drag starts, and its callback re-enables swiping later. A
            // false result disables user input and returns; a null result (no checker) leaves
            // input unchanged.
            if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                val isAllowed = ageRestrictionCheck?.invoke(
                    getCachedProduct().item,
                ) {
                    binding.ownProductViewPager.isUserInputEnabled = true
                }

                if (isAllowed != null) {
                    binding.ownProductViewPager.isUserInputEnabled = isAllowed

                    if (!isAllowed) {
                        return
                    }
                }
            }

            // When a scroll settles on a wrap page, the pager jumps without animation to the real
            // page that wrap page stands for: the last page goes to 1, and page 0 goes to
            // pagesCount - 2. With 5 pages, 4 goes to 1 and 0 goes to 3. These jumps also call
            // onPageSelected.
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                if (
                    binding.ownProductViewPager.currentItem == pagesCount - 1
                ) {
                    binding.ownProductViewPager.setCurrentItem(1, false)
                } else if (binding.ownProductViewPager.currentItem == 0) {
                    binding.ownProductViewPager.setCurrentItem(pagesCount - 2, false)
                }
            }
        }

        override fun onPageSelected(position: Int) {
            // Page 1 is the first real image. The pager hidden at bind time is made visible when
            // this page is first selected.
            if (position == 1 && !previewShown) {
                binding.ownProductViewPager.visibleOrInvisible(true)
                previewShown = true
            }
            // Only real changes are reported. lastPosition is updated after tracking, so the next
            // call compares against this page.
            if (lastPosition != position) {
                trackCardSwipeEvent(
                    lastPosition,
                    position,
                    pagesCount,
                    productId,
                    skipCount
                ) { skipCount = it }
                lastPosition = position
            }
            super.onPageSelected(position)
        }
    }

    companion object
}
