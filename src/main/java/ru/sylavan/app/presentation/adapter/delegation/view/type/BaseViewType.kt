/*
 * Maps each base row kind to a shared ViewType and a factory that builds its CommonViewHolder.
 * Each factory object takes the parent, an optional click handler, a binder and an optional banner
 * listener. It builds a per-row holder factory and hands that, uninvoked, to
 * CommonViewHolder.applyLayoutParams together with the click handler. Only the category factory
 * forwards the banner listener.
 */
package ru.sylavan.app.presentation.adapter.delegation.view.type

import android.view.View
import android.view.ViewGroup
import ru.sylavan.app.presentation.adapter.delegation.view.holder.CommonViewHolder
import ru.sylavan.app.presentation.advertisingerid.BannerAdvertisingMarkingBusinessEntity

enum class BaseViewType(
    val commonType: ViewType,
    val viewHolderFactoryBlock: (
        parent: ViewGroup,
        onViewClick: ((View) -> Unit)?,
        viewBinder: (View, Any) -> Unit,
        bannerClickListener: ((BannerAdvertisingMarkingBusinessEntity) -> Unit)?
    ) -> CommonViewHolder
) {
    /**
     * Category rows are the only entries whose holders receive bannerClickListener.
     */
    CATEGORY(ViewType.ROW_CATEGORY, CategoryViewFactory),
    TAG(ViewType.ROW_TAG_PRODUCT, TagViewFactory),

    FILTER(ViewType.ROW_FILTER_PRODUCT, FilterViewFactory);

    /**
     * Implements the function type directly so the enum constructor can take this object as
     * viewHolderFactoryBlock; the holder factory is passed as a function, not called here.
     */
    private object CategoryViewFactory :
        (ViewGroup, ((View) -> Unit)?, (View, Any) -> Unit, ((BannerAdvertisingMarkingBusinessEntity) -> Unit)?) -> CommonViewHolder {
        override operator fun invoke(
            parent: ViewGroup,
            onViewClick: ((View) -> Unit)?,
            viewBinder: (View, Any) -> Unit,
            bannerClickListener: ((BannerAdvertisingMarkingBusinessEntity) -> Unit)?
        ) = CommonViewHolder.applyLayoutParams(
            onViewClick,
            CategoryViewHolderFactory(
                parent,
                bannerClickListener,
                viewBinder
            )
        )
    }

    /**
     * bannerClickListener is accepted only to match the function type and is not used.
     */
    private object TagViewFactory :
        (ViewGroup, ((View) -> Unit)?, (View, Any) -> Unit, ((BannerAdvertisingMarkingBusinessEntity) -> Unit)?) -> CommonViewHolder {
        override operator fun invoke(
            parent: ViewGroup,
            onViewClick: ((View) -> Unit)?,
            viewBinder: (View, Any) -> Unit,
            bannerClickListener: ((BannerAdvertisingMarkingBusinessEntity) -> Unit)?
        ) = CommonViewHolder.applyLayoutParams(
            onViewClick,
            ProductTagViewHolderFactory(parent, viewBinder)
        )
    }


    /**
     * Like the tag factory, it drops bannerClickListener and passes only the parent and the binder
     * on.
     */
    private object FilterViewFactory :
        (ViewGroup, ((View) -> Unit)?, (View, Any) -> Unit, ((BannerAdvertisingMarkingBusinessEntity) -> Unit)?) -> CommonViewHolder {
        override operator fun invoke(
            parent: ViewGroup,
            onViewClick: ((View) -> Unit)?,
            viewBinder: (View, Any) -> Unit,
            bannerClickListener: ((BannerAdvertisingMarkingBusinessEntity) -> Unit)?
        ) = CommonViewHolder.applyLayoutParams(
            onViewClick,
            FilterViewHolderFactory(parent, viewBinder)
        )
    }

}
