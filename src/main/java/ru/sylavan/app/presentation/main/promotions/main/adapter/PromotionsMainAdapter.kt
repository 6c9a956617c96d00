/*
 * Shows the promotions screen's mixed list of modules, banners, product feeds and a recipes block.
 * Each item is drawn by the first registered delegate that accepts its type. An async differ
 * compares each new list with the old one, using the callback below to match items and detect
 * changes. Click listeners and the scroll state holder are handed to the delegates, which call
 * back when an item is tapped.
 */
package ru.sylavan.app.presentation.main.promotions.main.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ru.sylavan.app.domain.model.Banner
import ru.sylavan.app.domain.model.ModuleButton
import ru.sylavan.app.domain.model.ModuleCarouselType
import ru.sylavan.app.domain.model.ShortProduct
import ru.sylavan.app.domain.model.ShortRecipe
import ru.sylavan.app.domain.model.isSame
import ru.sylavan.app.presentation.base.list.ScrollStateHolder
import ru.sylavan.app.presentation.base.list.adapterdelegates.ButtonsModuleDelegate
import ru.sylavan.app.presentation.base.list.adapterdelegates.CheckRefusalModuleDelegate
import ru.sylavan.app.presentation.base.list.adapterdelegates.CommonBannerDelegate
import ru.sylavan.app.presentation.base.list.adapterdelegates.OnlineStoreModuleDelegate
import ru.sylavan.app.presentation.base.list.adapterdelegates.PersonalBannerDelegate
import ru.sylavan.app.presentation.base.list.adapterdelegates.RecipesBlockDelegate
import ru.sylavan.app.presentation.base.list.bannercarousel.BannerCarouselDelegate
import ru.sylavan.app.presentation.base.list.bannercarousel.SquareBannersCarouselDelegate
import ru.sylavan.app.presentation.base.list.productsfeed.ProductsFeedDelegate
import ru.sylavan.app.presentation.main.general.home.model.RecipesBlockItem
import ru.sylavan.app.presentation.model.BannerItem
import ru.sylavan.app.presentation.model.ProductsFeedItem
import ru.sylavan.app.presentation.model.isSame as isBannerItemSame
import ru.sylavan.app.domain.model.Module

class PromotionsMainAdapter(
    bannerClickListener: (banner: Banner, position: Int, type: ModuleCarouselType?) -> Unit,
    showAllRecipesListener: () -> Unit,
    recipesClickListener: (recipe: ShortRecipe, position: Int) -> Unit,
    showAllProductsListener: (item: ProductsFeedItem) -> Unit,
    productClickListener: (product: ShortProduct, position: Int) -> Unit,
    onlineStoreClickListener: (link: String, name: String) -> Unit,
    buttonsModuleClickListener: (button: ModuleButton) -> Unit,
    checkRefusalClickListener: () -> Unit,
    scrollStateHolder: ScrollStateHolder
) : AsyncListDifferDelegationAdapter<Any>(object : DiffUtil.ItemCallback<Any>() {
    /**
     * Items match by identity first, then by a per-type rule. Two items of different types never
     * match.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when {
            oldItem === newItem -> true
            oldItem is Module && newItem is Module -> oldItem.isSame(newItem)
            oldItem is BannerItem && newItem is BannerItem -> oldItem.isBannerItemSame(newItem)
            // Feeds match only when they are fully equal, so a changed feed counts as a new item
            // and is not treated as an update.
            oldItem is ProductsFeedItem && newItem is ProductsFeedItem -> oldItem == newItem
            // Any two recipes blocks match, so the one block is updated in place.
            oldItem is RecipesBlockItem && newItem is RecipesBlockItem -> true
            else -> false
        }
    }

    /**
     * Suppresses the lint warning about equals on the Any type, because equality here relies on
     * each item's own equals.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
    }

    /**
     * Always returns a new non-null payload, so a changed item is bound with payloads instead of
     * being rebound as a fresh view.
     */
    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        return Any()
    }
}) {

    init {
        // Starts with an empty list so the adapter has items before the first list arrives.
        items = ArrayList()

        // Delegates get view types in the order they are added, and the first one that accepts an
        // item draws it, so the order matters.
        with(delegatesManager) {
            // The two carousels, the product feed and the recipes block share the same
            // scrollStateHolder.
            addDelegate(BannerCarouselDelegate(bannerClickListener, scrollStateHolder))
            addDelegate(CommonBannerDelegate(bannerClickListener))
            addDelegate(PersonalBannerDelegate(bannerClickListener))
            addDelegate(OnlineStoreModuleDelegate(onlineStoreClickListener))
            addDelegate(ButtonsModuleDelegate(buttonsModuleClickListener))
            addDelegate(CheckRefusalModuleDelegate(checkRefusalClickListener))
            addDelegate(ProductsFeedDelegate(productClickListener, showAllProductsListener, scrollStateHolder))
            // The lambda adapts showAllRecipesListener to the type of function
            // RecipesBlockDelegate expects.
            addDelegate(RecipesBlockDelegate({ showAllRecipesListener() }, recipesClickListener, scrollStateHolder))
            addDelegate(SquareBannersCarouselDelegate(bannerClickListener, scrollStateHolder))
        }
    }
}
