package ru.sylavan.app.data.repository

import ru.sylavan.app.data.datasource.api.CardApi
import ru.sylavan.app.data.datasource.api.CartApi
import ru.sylavan.app.data.datasource.api.CatalogApi
import ru.sylavan.app.data.datasource.api.ChatApi
import ru.sylavan.app.data.datasource.api.CheckoutApi
import ru.sylavan.app.data.datasource.api.FileApi
import ru.sylavan.app.data.datasource.api.MessagesApi
import ru.sylavan.app.data.datasource.api.NotificationApi
import ru.sylavan.app.data.datasource.api.ShoppingListsApi
import ru.sylavan.app.data.datasource.api.StaticPagesApi
import ru.sylavan.app.data.datasource.api.StoresApi
import ru.sylavan.app.data.datasource.api.context.ContextApi
import ru.sylavan.app.data.model.request.FilterRequest
import ru.sylavan.app.data.model.request.SearchQueryRequest
import ru.sylavan.app.data.model.request.SecondLevelRequest
import ru.sylavan.app.data.model.response.SecondLevelResponse
import ru.sylavan.app.data.model.response.toDomainModel
import ru.sylavan.app.data.model.response.context.SettingsResponse
import ru.sylavan.app.data.model.response.context.StoresResponse
import ru.sylavan.app.data.model.response.stores.toDomain
import ru.sylavan.app.domain.model.CommonCarouselModule
import ru.sylavan.app.domain.model.PersonalCarouselModule
import ru.sylavan.app.domain.model.ProductsRequest
import ru.sylavan.app.domain.model.RecipesCollection
import ru.sylavan.app.domain.model.RecipesFromCollection
import ru.sylavan.app.domain.model.Screen
import ru.sylavan.app.domain.model.SearchPreview
import ru.sylavan.app.domain.model.SearchPreviewRequest
import ru.sylavan.app.domain.model.ShoppingList
import ru.sylavan.app.domain.model.UnknownModule
import ru.sylavan.app.domain.model.Module
import ru.sylavan.app.domain.model.toSecondLevelRequest
import ru.sylavan.app.domain.model.static_page.Page
import ru.sylavan.app.domain.model.static_page.SectionData
import ru.sylavan.app.domain.model.stores.StoreDetailedDomain
import ru.sylavan.app.domain.repository.ApiRepository

class GlobusApiRepository(
    private val catalogApi: CatalogApi,
    private val chatApi: ChatApi,
    private val fileApi: FileApi,
    private val cartApi: CartApi,
    private val checkoutApi: CheckoutApi,
    private val contextApi: ContextApi,
    private val messagesApi: MessagesApi,
    private val cardApi: CardApi,
    private val shoppingListsApi: ShoppingListsApi,
    private val staticPagesApi: StaticPagesApi,
    private val storesApi: StoresApi,
    private val notificationApi: NotificationApi
) : ApiRepository {

    override suspend fun getRecipesFromCollection(
        collection: RecipesCollection,
        offset: Int,
        limit: Int
    ): RecipesFromCollection {
        // The page's isLastPage flag is passed through so callers can stop paging; offset and
        // limit go to the server unchanged.
        val response = oldApi.getRecipesForCollection(collection.id, offset, limit)
        return RecipesFromCollection(collection, response.elements, response.isLastPage)
    }

    /**
     * Modules are mapped to domain types first, then filtered, so the carousel checks see parsed
     * banner lists; an empty result is returned as an empty list.
     */
    override suspend fun getScreenModules(storeId: Int, screen: Screen): List<Module> {
        val rawModules = oldApi.getScreenModules(storeId, screen.query)
        val modules = rawModules.map { it.toDomainModel() }
        // Carousels without banners and unknown modules are not shown
        return modules.filterNot { module -> module is CommonCarouselModule && module.banners.isEmpty() }
            .filterNot { module -> module is PersonalCarouselModule && module.banners.isEmpty() }
            .filterNot { module -> module is UnknownModule }
    }

    override suspend fun getSearchPreview(request: SearchPreviewRequest): SearchPreview? {
        val req = SearchQueryRequest(request.searchQuery)
        // Returns null when extractBody yields no body, so callers must handle a missing preview.
        return extractBody(catalogApi.searchPreview(req))?.data
    }

    override suspend fun getSearchResult(request: ProductsRequest): SecondLevelResponse {
        // storeId is sent as 0 here, unlike getScreenModules, which takes the store from its
        // caller; null filters and ranges become empty lists, so the filter always carries both.
        val requestBody = SecondLevelRequest(
            storeId = 0,
            sort = request.sort,
            paginationRequest = toPaginationRequest(request.pageNumber),
            filterRequest = FilterRequest(
                request.filters.orEmpty(),
                request.ranges.orEmpty(),
                request.selectedTag,
                request.isFavorite,
                request.searchBrandId,
                request.isAlreadyBought
            ),
            injectBlocks = listOf("tags", "products"),
            searchText = request.searchQuery
        )
        return catalogApi.searchResult(requestBody)
    }

    override suspend fun getSecondLevelCatalog(request: ProductsRequest): SecondLevelResponse {
        return catalogApi.getSecondLevelCatalog(request.toSecondLevelRequest())
    }

    /**
     * Only the data payload is returned; the response envelope is dropped.
     */
    override suspend fun getSettings(): SettingsResponse {
        val response = contextApi.getSettings()
        return response.data
    }

    override suspend fun getShoppingLists(userId: String): List<ShoppingList> {
        // Every list is mapped with false and null; parseBody decides what happens on an
        // unsuccessful response.
        return parseBody(shoppingListsApi.getShoppingLists(userId))
            .map { it.toDomainModel(false, null) }
    }

    override suspend fun getSinglePage(page: Int): Page {
        // first() on both data and pages throws NoSuchElementException when the response holds no
        // entries; only the first page of the first entry is used.
        return staticPagesApi.getSinglePage(page).data.first().pages.first().transformToModel()
    }

    override suspend fun getSingleSection(section: Int): Page {
        // Same shape as getSinglePage: throws when data or its pages list is empty, and ignores
        // every entry after the first.
        return staticPagesApi.getSectionPage(section).data.first().pages.first().transformToModel()
    }

    override suspend fun getStaticPages(page: Int, section: Int): SectionData {
        return staticPagesApi.getStaticPage(page, section).transformToModel()
    }

    override suspend fun getStoreDetailed(storeId: Int): StoreDetailedDomain {
        // Only the data payload of the store response is converted to the domain model.
        return storesApi.getStoreDetails(storeId).data.toDomain()
    }

    override suspend fun getStores(): StoresResponse {
        val response = contextApi.getStores()
        return response.data
    }
}
