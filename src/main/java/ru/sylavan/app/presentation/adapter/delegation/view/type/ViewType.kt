/*
 * Maps each adapter row kind to the model class it shows and a lambda that builds its view holder.
 * Every lambda takes the same twelve inputs from the caller, uses only the ones its holder needs,
 * and ignores the rest with underscores. Each lambda wraps its factory with the row's onItemClick
 * through CommonViewHolder.applyLayoutParams, which returns the finished holder. Three inputs are
 * non-null in the signature: the recycling events, the quantity listener and onBind. All other
 * inputs may be null.
 */
package ru.sylavan.app.presentation.adapter.delegation.view.type

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import ru.sylavan.app.data.model.response.CategoryEntityV1
import ru.sylavan.app.data.model.response.PromoCodeEntity
import ru.sylavan.app.data.model.response.secondlevel.TagEntity
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.model.BaseFilterItem
import ru.sylavan.app.domain.model.Category
import ru.sylavan.app.domain.model.IsAdultSpecified
import ru.sylavan.app.presentation.adapter.delegation.view.holder.CommonViewHolder
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import ru.sylavan.app.util.SingleLiveEvent

/**
 * Adapter row types: the model class shown by a row and the block that creates its view holder.
 */
enum class ViewType(
    val model: Class<out Any>,
    val viewHolderFactoryBlock: (
        @ParameterName(name = "parent") ViewGroup,
        @ParameterName(name = "cellWidthType") CellWidthType?,
        @ParameterName(name = "onAction") (() -> Unit)?,
        @ParameterName(name = "onSearch") ((String, Map<String, String>) -> Unit)?,
        @ParameterName(name = "onItemClick") ((View) -> Unit)?,
        @ParameterName(name = "adultCheck") ((IsAdultSpecified, () -> Unit) -> Boolean)?,
        @ParameterName(name = "viewHolderRecyclingEvents") LiveData<RecyclerView.ViewHolder>,
        @ParameterName(name = "event") SingleLiveEvent<Any>?,
        @ParameterName(name = "changeProductQuantityListener") (ProductEntityWithBadgeCacheData, Boolean, Double, ChangeQuantityVariant) -> Unit,
        @ParameterName(name = "onBind") (View, Any) -> Unit,
        @ParameterName(name = "onFavoriteClick") ((ProductEntityWithBadgeCacheData, Boolean) -> Unit)?,
        @ParameterName(name = "lifecycleProvider") (() -> LifecycleOwner)?
    ) -> CommonViewHolder
) {
    /**
     * Promotion rows, backed by CategoryEntityV1, use only the parent and onItemClick. The other
     * ten inputs are dropped.
     */
    ROW_PROMOTION(CategoryEntityV1::class.java, { parent, _, _, _, onItemClick, _, _, _, _, _, _, _ ->
        CommonViewHolder.applyLayoutParams(onItemClick, PromotionViewHolderFactory(parent))
    }),
    /**
     * Promo-code rows also need only the parent and the click handler.
     */
    ROW_PROMOCODE(PromoCodeEntity::class.java, { parent, _, _, _, onItemClick, _, _, _, _, _, _, _ ->
        CommonViewHolder.applyLayoutParams(onItemClick, PromocodeViewHolderFactory(parent))
    }),
    /**
     * Category rows also give onBind to their factory, so the caller's bind callback reaches this
     * holder.
     */
    ROW_CATEGORY(Category::class.java, { parent, _, _, _, onItemClick, _, _, _, _, onBind, _, _ ->
        CommonViewHolder.applyLayoutParams(onItemClick, CategoryWithListenerViewHolderFactory(parent, onBind))
    }),
    /**
     * This row uses the same Category model as ROW_CATEGORY, so the model class alone cannot tell
     * the two apart. Unlike ROW_CATEGORY, it passes no onBind.
     */
    ROW_CATEGORY_SUGGESTION(Category::class.java, { parent, _, _, _, onItemClick, _, _, _, _, _, _, _ ->
        CommonViewHolder.applyLayoutParams(onItemClick, HorizontalCategorySuggestionViewHolderFactory(parent))
    }),
    /**
     * Market product rows use all twelve inputs. The factory takes them in a different order from
     * the lambda: onFavoriteClick comes right after onAction, cellWidthType moves after it, and
     * onItemClick goes only to applyLayoutParams. Keep this order in mind when adding a parameter.
     */
    ROW_GOODS_MARKET(ProductEntityWithBadgeCacheData::class.java, { parent, cellWidthType, onAction, onSearch, onItemClick, adultCheck,
                                                                    viewHolderRecyclingEvents, event, changeProductQuantityListener,
                                                                    onBind, onFavoriteClick, lifecycleProvider ->
        CommonViewHolder.applyLayoutParams(
            onItemClick,
            ShortProductFactory(
                parent, onAction, onFavoriteClick, cellWidthType, adultCheck,
                onSearch, viewHolderRecyclingEvents, event, changeProductQuantityListener,
                onBind, lifecycleProvider
            )
        )
    }),
    /**
     * This row takes the same model class and the same argument list as ROW_GOODS_MARKET and
     * differs only in using ShortProductFlaggedFactory. A change to either argument list has to be
     * made in both.
     */
    ROW_GOODS_DELIVERY(ProductEntityWithBadgeCacheData::class.java, { parent, cellWidthType, onAction, onSearch, onItemClick, adultCheck,
                                                                      viewHolderRecyclingEvents, event, changeProductQuantityListener,
                                                                      onBind, onFavoriteClick, lifecycleProvider ->
        CommonViewHolder.applyLayoutParams(
            onItemClick,
            ShortProductFlaggedFactory(
                parent, onAction, onFavoriteClick, cellWidthType, adultCheck,
                onSearch, viewHolderRecyclingEvents, event, changeProductQuantityListener,
                onBind, lifecycleProvider
            )
        )
    }),
    /**
     * Tag rows for TagEntity pass the parent and onBind to their factory.
     */
    ROW_TAG_PRODUCT(TagEntity::class.java, { parent, _, _, _, onItemClick, _, _, _, _, onBind, _, _ ->
        CommonViewHolder.applyLayoutParams(onItemClick, ProductTagViewHolderFactory(parent, onBind))
    }),
    /**
     * Filter rows accept BaseFilterItem models and forward onBind, just as the tag and category
     * rows do.
     */
    ROW_FILTER_PRODUCT(BaseFilterItem::class.java, { parent, _, _, _, onItemClick, _, _, _, _, onBind, _, _ ->
        CommonViewHolder.applyLayoutParams(onItemClick, FilterViewHolderFactory(parent, onBind))
    });
}
