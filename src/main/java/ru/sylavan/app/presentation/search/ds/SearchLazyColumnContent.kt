/*
 * Builds the search screen's lazy list: an instance is a LazyListScope function that, when
 * invoked, adds items chosen by state.searchDisplay. SKELETON draws placeholders, BLANK_QUERY
 * shows the last query plus a history header and rows, EMPTY_RESULT shows an empty-state block for
 * a blank query, and RESULTS stacks query suggestions, category tags, brands, a result count and
 * product previews. The callbacks passed in are not called here; they are handed to row
 * composables so user actions travel back to the caller. Items added here carry explicit keys,
 * which LazyColumn requires to be unique across the list.
 */
package ru.sylavan.app.presentation.search.ds

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import ru.sylavan.app.data.model.response.secondlevel.TagEntity
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.catalog.AdultPermissionProvider
import ru.sylavan.app.domain.model.Brand
import ru.sylavan.app.domain.model.IsAdultSpecified
import ru.sylavan.app.presentation.search.ds.SearchViewModelDS.QuerySource
import ru.sylavan.app.presentation.search.model.LastQueryOrSuggestionItem
import ru.sylavan.app.presentation.search.model.SearchProductPreview
import search.screen.BrandItemKey
import search.screen.LastQueriesHeader
import search.screen.LastQueryItemKey
import search.screen.PreviewAddToCartAction
import search.screen.QuantityChangeHandler
import search.screen.ResultsCountText
import search.screen.SearchQueryText
import search.screen.TagsListItem

/**
 * Values are plain vals read only inside invoke, so showing a new state or mode takes a new
 * instance.
 */
class SearchLazyColumnContent(
    val state: SearchState,
    val mode: SearchMode,
    val suggestions: ImmutableList<LastQueryOrSuggestionItem>?,
    val hasQuery: Boolean,
    val onQueryChanged: (String, QuerySource, Boolean) -> Unit,
    val queryId: Int,
    val onTagClick: (TagEntity) -> Unit,
    val onBrandClick: (Brand) -> Unit,
    val searchFragment: SearchFragmentDS,
    val adultAllowed: Boolean,
    val onAdultSpecified: (IsAdultSpecified, action: () -> Unit) -> Boolean,
    val onPermissionRequest: () -> Unit,
    val onQuantityChanged: (position: Int, preview: SearchProductPreview, added: Boolean, oldQuantity: Double, variant: ChangeQuantityVariant) -> Unit,
    val maxQuantity: Int,
    val onProductClick: (SearchProductPreview, added: Boolean) -> Unit,
    val onAddToCart: (id: String, sapCode: String, discount: Int) -> Unit,
    val requestId: Int,
    val lastQuery: String,
    val onClearHistory: () -> Unit,
    val onEmptyStateAction: () -> Unit,
) : (LazyListScope) -> Unit {
    /**
     * Display values other than the four handled branches add no items at all.
     */
    override fun invoke(listScope: LazyListScope) {
        when (state.searchDisplay) {
            SearchDisplay.SKELETON -> listScope.SearchScreenSkeleton()
            SearchDisplay.BLANK_QUERY -> {
                with(listScope) {
                    // Item composables such as SearchQueryText are first built with their data and
                    // then invoked on the item scope to draw; the same pattern repeats for the
                    // headers and rows below.
                    item(key = "BLANK_REQUEST_KEY", content = { SearchQueryText(lastQuery, requestId)(this) })
                    // Null or empty history leaves only the query text, with no history header and
                    // no rows.
                    suggestions?.let { suggestions ->
                        if (!suggestions.isEmpty()) {
                            item(key = "LAST_QUERIES_HEADER", content = { LastQueriesHeader(0, onClearHistory)(this) })
                            // Keys come from LastQueryItemKey; duplicate keys among suggestions would make
                            // LazyColumn throw.
                            itemsIndexed(
                                items = suggestions,
                                key = { _, item -> LastQueryItemKey.instance(item) },
                            ) { index, _ ->
                                SuggestionItem(index, suggestions, onQueryChanged)
                            }
                        }
                    }
                }
            }

            SearchDisplay.EMPTY_RESULT -> {
                // When a query exists this branch adds nothing, so the list stays empty; the
                // empty-state block with onEmptyStateAction shows only for a blank query.
                if (!hasQuery) {
                    listScope.item(key = "EMPTY_STATE_KEY") {
                        EmptyStateContent(mode, onEmptyStateAction)
                    }
                }
            }

            // Sections are appended in a fixed order: suggestions, tags, brands, count, products;
            // a null searchResults or an empty section simply omits that section.
            SearchDisplay.RESULTS -> {
                state.searchResults?.suggestions?.let { suggestions ->
                    val isListNotEmpty = suggestions.isNotEmpty()
                    // SearchMode.AI hides suggestions, tags and brands, while the product count
                    // and products still show.
                    if (isListNotEmpty && mode != SearchMode.AI) {
                        listScope.item(
                            key = "SUGGESTIONS_KEY",
                            content = { SuggestionsListContent(
                                searchState = state,
                                suggestions = suggestions,
                                onQuerySelected = onQueryChanged,
                                index = queryId,
                            )(this) },
                        )
                    }
                }
                state.searchResults?.tags?.let { tags ->
                    if (tags.isNotEmpty() && mode != SearchMode.AI) {
                        // Header and tags row share one condition, so neither is ever added
                        // without the other.
                        listScope.item(key = "CATEGORY_HEADER", content = { CategoriesHeader.INSTANCE(this) })
                        listScope.item(
                            "CATEGORY_TAGS",
                            content = { TagsListItem(
                                searchState = state,
                                tags = tags,
                                onTagClick = onTagClick,
                            )(this) },
                        )
                    }
                }
                state.searchResults?.brands?.let { brands ->
                    if (brands.isNotEmpty() && mode != SearchMode.AI) {
                        // The header is added only when brand rows follow, and each row's click
                        // hands just the inner brand to onBrandClick.
                        listScope.item(key = "BRAND_HEADER", content = { BrandsHeader.INSTANCE(this) })
                        // Brands are keyed by id (BrandItemKey), so two entries of one brand would collide and
                        // crash the list.
                        listScope.itemsIndexed(
                            items = brands,
                            key = { _, item -> BrandItemKey.instance(item) },
                        ) { index, _ ->
                            BrandItem(index, brands) { brand -> onBrandClick(brand.brand) }
                        }
                    }
                }
                // The count row depends on a non-empty preview list, so an empty list hides
                // decimalProductCount even when it is set.
                state.searchResults?.productsPreview?.let { productsPreview ->
                    if (productsPreview.isNotEmpty()) {
                        state.searchResults?.let { searchResults ->
                            val decimalProductCount = searchResults.decimalProductCount
                            listScope.item(key = "SEARCH_SUGGESTION_ITEM_COUNT", content = { ResultsCountText(decimalProductCount)(this) })
                        }
                    }
                }
                state.searchResults?.productsPreview?.let { productsPreview ->
                    if (productsPreview.isNotEmpty()) {
                        // Rows are keyed by productPreview.id, so two previews with one id
                        // collide; the row index is bound into PreviewAddToCartAction and
                        // QuantityChangeHandler so those callbacks receive the position.
                        listScope.itemsIndexed(
                            items = productsPreview,
                            key = { _, item -> item.productPreview.id },
                        ) { index, preview ->
                            searchFragment.ProductPreviewComposable(
                                previewImage = preview.productPreview.previewImage ?: "",
                                name = preview.productPreview.name,
                                tariffingUom = preview.productPreview.tariffingUom,
                                active = preview.active,
                                promotions = preview.productPreview.promotions?.toImmutableList(),
                                preview = preview,
                                isSelectable = adultAllowed,
                                onCartOpen = onPermissionRequest,
                                onPreviewClick = onAdultSpecified,
                                onAddToCart = PreviewAddToCartAction(onAddToCart, preview, index),
                                permission = AdultPermissionProvider.permission,
                                onFavoriteToggle = onProductClick,
                                onQuantityChange = QuantityChangeHandler(
                                    onQuantityChanged,
                                    index,
                                ),
                            )
                        }
                    }
                }
            }

            else -> Unit
        }
    }
}
