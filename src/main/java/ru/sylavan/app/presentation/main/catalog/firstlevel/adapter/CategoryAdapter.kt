/*
 * Sets up a delegation-based list adapter for the first-level catalog with delegates for spacers,
 * a promotion carousel, category sections and a recommendation carousel. Each item is drawn by
 * whichever registered delegate accepts it. Both carousel delegates get the same optional banner
 * and erid click callbacks and the same density. Items start as an empty mutable list, which
 * CategoryController then fills in place.
 */
package ru.sylavan.app.presentation.main.catalog.firstlevel.adapter

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import ru.sylavan.app.data.model.response.CategoryEntity
import ru.sylavan.app.presentation.adapter.delegation.CategorySectionDelegate
import ru.sylavan.app.presentation.adapter.delegation.view.type.CarouselViewType
import ru.sylavan.app.presentation.base.list.adapterdelegates.SpaceDelegate
import ru.sylavan.app.presentation.main.catalog.firstlevel.adapter.secondsAdapter.RecommendationAndPromoAdapter

class CategoryAdapter(
    private val onBannerClick: ((categoryEntity: CategoryEntity) -> Unit)? = null,
    private val onEridClick: ((event: CategoryEntity) -> Unit)? = null
) : ListDelegationAdapter<List<Any>>() {
    init {
        // This must be a mutable list because CategoryController casts items to MutableList and
        // edits it directly.
        items = mutableListOf<Any>()
        delegatesManager.addDelegate(SpaceDelegate())
        delegatesManager.addDelegate(
            RecommendationAndPromoAdapter(
                carouselViewType = CarouselViewType.ROW_PROMOTION,
                density = ROW_SIZE_NUMBER,
                bannerClickListener = onBannerClick,
                eridClickListener = onEridClick
            )
        )
        delegatesManager.addDelegate(CategorySectionDelegate())
        delegatesManager.addDelegate(
            RecommendationAndPromoAdapter(
                carouselViewType = CarouselViewType.ROW_RECOMMENDATION,
                density = ROW_SIZE_NUMBER,
                bannerClickListener = onBannerClick,
                eridClickListener = onEridClick
            )
        )
    }
}

/**
 * Shared density value passed to both carousel delegates.
 */
private const val ROW_SIZE_NUMBER = 2.5f
