/*
 * Finishes one product page by loading badges for it, handing page and badges to the view model,
 * then refreshing tags, filter button, category, disclaimer, sort and page count.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.baseds

import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.data.model.response.secondlevel.TagEntity
import ru.sylavan.app.domain.PagingModel
import ru.sylavan.app.presentation.badge.BadgeSizeConstraints
import ru.sylavan.app.presentation.search.model.tags.SearchTagEntity
import kotlinx.collections.immutable.toImmutableList

suspend fun AbstractProductListViewModelDS<*>.continuePageFetchingWithBadgesContinuation(
    model: PagingModel<ProductEntity>,
    constraints: BadgeSizeConstraints,
    pageIndex: Int,
) {
    val badges = loadBadges(model, constraints)

    proceedPageWithBadges(
        page = pageIndex,
        resultNotNull = model,
        batchResult = badges,
    )

    // tag positions are 1-based
    tagsData = model.tags.mapIndexed { index, tagEntity: TagEntity -> tagEntity.copy(position = index + 1) }
        .map { SearchTagEntity(it) }
        .toImmutableList()
    // tagsData is always replaced, becoming empty for a tagless page, but the bridge is updated
    // only when tags exist.
    if (model.tags.isNotEmpty()) {
        bridge.updateWithNewTags(model.tags)
    }

    updateFilterButton()

    // A null category keeps the previous categoryEntityData, while the disclaimer is rebuilt from
    // the nullable category every time.
    model.category?.let {
        categoryEntityData = it
    }
    disclaimer = getDisclaimerUiModel(model.category, model.notification)

    appliedSortIdLiveData.postValue(appliedSortId)
    // Without pagination info the total page count becomes 0.
    totalPageCount = model.pagination?.totalPage ?: 0
}
