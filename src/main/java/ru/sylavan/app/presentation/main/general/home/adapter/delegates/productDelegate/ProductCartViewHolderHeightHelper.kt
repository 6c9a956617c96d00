package ru.sylavan.app.presentation.main.general.home.adapter.delegates.productDelegate

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.home.product.LongestProduct
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.secondlevel.Style
import ru.sylavan.app.data.model.response.secondlevel.getChipsText
import ru.sylavan.app.data.model.response.secondlevel.getOfferPromotionForOfferBadge
import ru.sylavan.app.databinding.BadgeUnderPriceViewBinding
import ru.sylavan.app.databinding.PriceCommentViewBinding
import ru.sylavan.app.extension.android.widget.createStaticLayout
import ru.sylavan.app.extension.java.getDimension
import ru.sylavan.app.presentation.badge.BadgeSizeConstraints
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import ru.sylavan.app.util.imageviewer.common.extensions.setImageFromCacheWithResult

fun <T> mutableListWithCapacity(capacity: Int): MutableList<T> =
    ArrayList<T>(capacity)

//TODO РЕФАКТОРИНГ
fun setViewHolderHeightByProductsData(
    context: Context,
    productsWithCache: MutableList<ProductEntityWithBadgeCacheData>,
    density: Float,
    badgeSize: BadgeSizeConstraints,
    isNeedShowShadow: Boolean = true,
    isForComposable: Boolean = false
): MutableList<ProductEntityWithBadgeCacheData> {
    // -------------------Определяем самый высокий продукт для обрезки текста у остальных продуктов
    val longestProductContainer = LongestProduct(0.0, null, emptyList())
    // Dividing the pixel width by density converts it to density-independent units.
    val mainTextViewWidth = context.resources.displayMetrics.widthPixels / density
    // The container margin is removed on both sides, and the card margin is removed again for the
    // text width.
    val usableWidth = mainTextViewWidth.toInt() - context.getDimension(R.dimen.descriptionContainer_layout_marginHorizontal) * 2//padding. TODO вынести в resources
    val textViewWidth = usableWidth - context.getDimension(R.dimen.ShortProductViewHolder_marginHorizontal) * 2 // паддинги слева и справа
    productsWithCache.forEach { productWithBadgeCache ->
        val product = productWithBadgeCache.item
        if (product.active == true) {//отсекаем продукты без цены
            val authorityBasedBadges =
                productWithBadgeCache.getValidUnderPriceBadges(badgeSize)

            // This is a rough height index in rows: 1 for the name plus one per valid under-price
            // badge. Each price comment adds 0.5, a crossed price with a cost adds 0.5, and promo
            // chips add 0.5. For example, 2 badges, 2 comments and a crossed price give 1 + 2 + 1
            // + 0.5 = 4.5.
            var maxHeightTmp =
                1.0 + /*обязательный нейм*/
                        authorityBasedBadges.size
            maxHeightTmp += (
                    (
                            product.promotions.getOfferPromotionForOfferBadge()?.priceComments
                                ?.size ?: 0
                        ) * 0.5
                    )
            when (product.priceRepresentation?.style) {
                Style.REGULAR -> Unit//No op в обычных кейсах цены кейсах
                Style.SPECIAL -> Unit//No op в обычных кейсах цены кейсах
                Style.SPECIAL_REGULAR_CROSSED -> if (product.cost != null) maxHeightTmp += 0.5 // для зачеркнутой цены
                Style.SPECIAL_REGULAR -> Unit//No op в обычных кейсах цены кейсах
                null -> Unit
            }
            if (!product.promotions?.getChipsText()
                    .isNullOrEmpty()
            ) maxHeightTmp += 0.5 // для плашек с акцией
            // A strictly greater index replaces the candidate, so the first product wins at equal
            // height unless a later one has more under-price badges.
            if (maxHeightTmp > longestProductContainer.maxHeightIndex) {
                longestProductContainer.maxHeightIndex = maxHeightTmp
                longestProductContainer.product = product
                longestProductContainer.validUnderPriceBadges = authorityBasedBadges
            } else if (maxHeightTmp == longestProductContainer.maxHeightIndex) {
                //Продукты имеют равное количество строк текста в описании (в основном 1),  нужно найти продукт у которого больше количество баджей под ценой
                if (authorityBasedBadges.size > longestProductContainer.validUnderPriceBadges.size) {
                    longestProductContainer.maxHeightIndex = maxHeightTmp
                    longestProductContainer.product = product
                    longestProductContainer.validUnderPriceBadges = authorityBasedBadges
                }
            }
        } else {
            // An inactive product becomes the candidate only while the index is still 0.0. Any
            // active product scores at least 1.0, so it always replaces an inactive one and is
            // never replaced by one.
            if (longestProductContainer.maxHeightIndex == 0.0) {
                // в вертикальной карусели у каждого итема указываем максимальную высоту такую же, если в колоде нет товара с коорнй
                longestProductContainer.maxHeightIndex = 0.0
                longestProductContainer.product = product
                longestProductContainer.validUnderPriceBadges =
                    productWithBadgeCache.getValidUnderPriceBadges(badgeSize)
            }
        }
    }

    var maxHViewHolder = 0 //highest ViewHolder
    // checking the product with the max number of lines for the description and the biggest card height.
    // For this product will calculate one line height, and use this one line height to calculate the product description in all items
    // считаем высоту вьюхолдера с продуктом, у которого самое большое число строк
    maxHViewHolder += context.getDimension(R.dimen.imageView_preview_marginTop)
    maxHViewHolder += if (isForComposable)
        context.getDimension(R.dimen.test)
    else (usableWidth / 16 * 12)
    val name = TextView(context, null, 0, R.style.NameTextVieWStyle)
    val nameDesc = longestProductContainer.product?.nameOptional ?: ""
    val nameProd = longestProductContainer.product?.nameRequired ?: ""
    val nameStaticLayout = name.createStaticLayout("$nameDesc $nameProd", textViewWidth)
    maxHViewHolder += context.getDimension(R.dimen.textView_name_layout_marginTop)
    // The name height is scaled to the style's maxLines, so every card reserves room for the
    // longest allowed name. For example, maxLines 3, lineCount 2 and height 40 give 3 / 2 * 40 =
    // 60.
    maxHViewHolder += (
        (name.maxLines.toFloat() / nameStaticLayout.lineCount) * nameStaticLayout.height
    ).toInt()

    // With no active candidate, the card gets the picker height and the bottom padding and skips
    // the price, badge and chip blocks.
    if (longestProductContainer.product == null || longestProductContainer.product?.active != true) {
        // case with no price
        maxHViewHolder += context.getDimension(R.dimen.product_card_padding_bottom)
        maxHViewHolder += context.getDimension(R.dimen.picker_layout_height)
        // Make sure all products in the lane has the same height.
        for (product in productsWithCache) {
            product.item.viewHolderHeight = maxHViewHolder
            product.item.isNeedShowShadow = isNeedShowShadow
        }
    } else {
        //под цену при верстке своего вьюхолдера добавляем полосу с плашками
        // если такие имеются.
        if (longestProductContainer.validUnderPriceBadges.isNotEmpty()) {
            val mainTextViewWidth2 = context.resources.displayMetrics.widthPixels / density
            val dependentWidth =
                mainTextViewWidth2.toInt() - context.getDimension(R.dimen.ShortProductViewHolder_marginHorizontal) * 2 - context.getDimension(
                    R.dimen.under_price_badge_margin_horizontal
                ) * 2

            for (badge in longestProductContainer.validUnderPriceBadges) {
                val badgeView = BadgeUnderPriceViewBinding.inflate(LayoutInflater.from(context))
                // Находим размер итемов (подложки) . При бинде в холдере поставиться нужная картинка и размер
                val container: View = badgeView.llContainer
                val badgeText: TextView = badgeView.tvBadgeText
                val iconBadge: ImageView = badgeView.ivBadgeIcon
                badgeText.text = badge.additionalText
                // This throws if a valid badge yields no cache key and size for this badgeSize.
                val urlCache = badge.getCacheKeyAndSize(badgeSize)!!
                iconBadge.setImageFromCacheWithResult(urlCache.first)
                // AT_MOST lets the badge text wrap within the card width, while the UNSPECIFIED
                // height lets it grow to its full wrapped height.
                val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                    dependentWidth,
                    View.MeasureSpec.AT_MOST
                )
                val heightMeasureSpec =
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                container.measure(widthMeasureSpec, heightMeasureSpec)
                // Badge heights are added one after another, because each badge takes its own row
                // under the price.
                maxHViewHolder += container.measuredHeight
            }
        }
        //-------------------------------------------------------------------------
        //constantHeight segment
        val product = longestProductContainer.product
        maxHViewHolder += context.getDimension(R.dimen.under_price_badge_container_margin_top)
        var constantHeight = context.getDimension(R.dimen.picker_layout_height)
        // The price block counts only when a main value exists and a crossed price also has its
        // additional value.
        if (product?.priceRepresentation?.formattedMainValue != null &&
            !(product.priceRepresentation?.style == Style.SPECIAL_REGULAR_CROSSED && product.priceRepresentation?.additionalValue == null)
        ) {
            if (product.active == true) {

                val offer = product.promotions.getOfferPromotionForOfferBadge()
                val layoutInflater = LayoutInflater.from(context)
                offer?.priceComments?.toList()
                    ?.forEach { priceComment ->
                        val view = PriceCommentViewBinding.inflate(layoutInflater)
                        view.commentText.apply {
                            text = priceComment
                            setTextSize(
                                TypedValue.COMPLEX_UNIT_PX,
                                context.resources.getDimension(R.dimen.price_comments_text_size)
                            )
                        }
                        val widthMeasureSpec =
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        // Both specs are UNSPECIFIED, so each comment is measured at its natural,
                        // unwrapped size.
                        val heightMeasureSpec = widthMeasureSpec
                        view.root.measure(widthMeasureSpec, heightMeasureSpec)
                        constantHeight += view.root.measuredHeight
                    }
            }
            val chipText = product.promotions?.getChipsText()
            if (!chipText.isNullOrEmpty()) {
                constantHeight += TextView(
                    context,
                    null,
                    0,
                    R.style.PriceViewChips
                ).createStaticLayout(chipText, textViewWidth).height
            }
            constantHeight += (context.getDimension(R.dimen.price_top_margin))
        }
        //constantHeight segment end
        //-------------------------------------------------------------------------
        maxHViewHolder += constantHeight
        maxHViewHolder += context.getDimension(R.dimen.product_card_padding_bottom)
        // Make sure all products in the lane has the same height.
        // Убедитесь, что все продукты в полосе имеют одинаковую высоту.
        for (prod in productsWithCache) {
            // Every product in the list gets the same height, so cards in one lane line up. The
            // same list instance is returned after its items are changed in place.
            prod.item.viewHolderHeight = maxHViewHolder
            prod.item.isNeedShowShadow = isNeedShowShadow
        }
    }
    return productsWithCache
}

//TODO РЕФАКТОРИНГ
fun setViewHolderHeightByProductsDataWithTwoSpanCount(
    context: Context,
    productsWithCache: MutableList<ProductEntityWithBadgeCacheData>,
    density: Float,
    badgeSize: BadgeSizeConstraints,
    isNeedShowShadow: Boolean = true,
): MutableList<ProductEntityWithBadgeCacheData> {
    // The list is reused for each row window and holds at most two items at a time.
    val listProducts: MutableList<ProductEntityWithBadgeCacheData> =
        mutableListWithCapacity(density.toInt())
    var start = 0
    // Each pass takes items start and start + 1, and start then advances by 2. With 5 items, the
    // windows are [0,1], [2,3] and [4].
    while (start <= productsWithCache.size - 1) {
        var endIndex = start + 1
        // The last item of an odd-sized list forms a one-item window.
        if (endIndex >= productsWithCache.size) {
            // For the final items that don't complete a row
            // Для последних предметов, которые не завершают ряд
            endIndex = productsWithCache.size - 1
        }
        for (index in start..endIndex) {
            listProducts.add(productsWithCache[index])
        }
        setViewHolderHeightByProductsData(
            context,
            listProducts,
            density,
            badgeSize,
            isNeedShowShadow,
            false
        )
        // Heights were already written into the shared items, so clearing the list loses nothing.
        listProducts.clear()
        start += 2
    }
    return productsWithCache
}
