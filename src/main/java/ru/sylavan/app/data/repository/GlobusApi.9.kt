package ru.sylavan.app.data.repository

import ru.sylavan.app.data.datasource.api.AddressApi
import ru.sylavan.app.data.datasource.api.AuthApi
import ru.sylavan.app.data.datasource.api.CardApi
import ru.sylavan.app.data.datasource.api.CartApi
import ru.sylavan.app.data.datasource.api.CatalogApi
import ru.sylavan.app.data.datasource.api.CharityApi
import ru.sylavan.app.data.datasource.api.ChatApi
import ru.sylavan.app.data.datasource.api.CheckoutApi
import ru.sylavan.app.data.datasource.api.FileApi
import ru.sylavan.app.data.datasource.api.OldApi
import ru.sylavan.app.data.datasource.api.ProfileApi
import ru.sylavan.app.data.datasource.api.ShoppingListsApi
import ru.sylavan.app.data.datasource.api.StaticPagesApi
import ru.sylavan.app.data.datasource.api.StoresApi
import ru.sylavan.app.data.datasource.api.context.ContextApi
import ru.sylavan.app.data.model.request.Filter
import ru.sylavan.app.data.model.request.NotificationId
import ru.sylavan.app.data.model.request.PaginationRequestModel
import ru.sylavan.app.data.model.request.SecondLevelRequest
import ru.sylavan.app.data.model.response.BaseResponse
import ru.sylavan.app.data.model.response.TabBarResponse
import ru.sylavan.app.data.model.response.context.StoreResponseNew
import ru.sylavan.app.data.model.response.context.StoresResponse
import ru.sylavan.app.data.model.response.secondlevel.SecondLevelEntity
import ru.sylavan.app.data.model.response.stores.toDomain
import ru.sylavan.app.data.model.response.toDomainModel
import ru.sylavan.app.data.model.response.yandexmap.GeocoderResponse
import ru.sylavan.app.domain.model.ProductsRequest
import ru.sylavan.app.domain.model.ShoppingList
import ru.sylavan.app.domain.model.SubstitutionType
import ru.sylavan.app.domain.model.TextPage
import ru.sylavan.app.domain.model.static_page.Page
import ru.sylavan.app.domain.model.static_page.SectionData
import ru.sylavan.app.domain.model.stores.StoreDetailedDomain
import ru.sylavan.app.domain.model.stores.StoresListDomain
import ru.sylavan.app.domain.model.toSecondLevelRequest
import ru.sylavan.app.domain.repository.Api

class GlobusApi(
    private val oldApi: OldApi,
    private val catalogApi: CatalogApi,
    private val authApi: AuthApi,
    private val chatApi: ChatApi,
    private val fileApi: FileApi,
    private val cartApi: CartApi,
    private val checkoutApi: CheckoutApi,
    private val contextApi: ContextApi,
    private val addressApi: AddressApi,
    private val profileApi: ProfileApi,
    private val cardApi: CardApi,
    private val charityApi: CharityApi,
    private val shoppingListsApi: ShoppingListsApi,
    private val staticPagesApi: StaticPagesApi,
    private val storesApi: StoresApi
) : Api {

    override suspend fun getSearchResult(request: ProductsRequest, isAiSearchModeEnabled: Boolean): BaseResponse<SecondLevelEntity> {

        // In AI search mode only the range values travel; plain filter values and selected tags
        // are dropped, so the AI endpoint never receives them.
        val filter = if (isAiSearchModeEnabled) {
            Filter(null, rangeValues = request.ranges.orEmpty(), categoryValues = null)
        } else {
            Filter(filterValues = request.filters.orEmpty(), rangeValues = request.ranges.orEmpty(), categoryValues = request.selectedTags)
        }

        // The same request shape serves both endpoints; only filter, include and the target call
        // differ by mode.
        val secondLevelRequest = SecondLevelRequest(
            null,
            sort = request.sort,
            pagination = PaginationRequestModel(page = request.pageNumber ?: 1),
            filter = filter,
            include = if (!isAiSearchModeEnabled) listOf("tags", "products") else null,
            query = request.searchQuery
        )

        // The mode flag picks the endpoint, and it must match the flag used when the filter and
        // include were built above.
        return if (isAiSearchModeEnabled) {
            catalogApi.aIsearchResult(secondLevelRequest)
        } else {
            catalogApi.searchResult(secondLevelRequest)
        }
    }

    override suspend fun getSecondLevelCatalog(request: ProductsRequest): BaseResponse<SecondLevelEntity> {
        val secondLevelRequest = request.toSecondLevelRequest()
        return catalogApi.getSecondLevelCatalog(secondLevelRequest)
    }

    override suspend fun getShoppingLists(userId: String): List<ShoppingList> {
        // requireBody is applied to the whole shopping-lists response before mapping, so the list
        // is built only from a body it returns.
        return requireBody(shoppingListsApi.getShoppingLists(userId)).map {
            // Every list is mapped with false and null for the two extra arguments, whatever the
            // server holds.
            it.toDomainModel(false, null)
        }
    }

    override suspend fun getSinglePage(page: Int): Page? {
        // Only the first page of the first data entry is used; an empty data list or a null pages
        // list yields null instead of an error.
        return staticPagesApi.getSinglePage(page)
            .data.firstOrNull()?.pages?.firstOrNull()?.transformToModel()
    }

    override suspend fun getSingleSection(section: Int): Page? {
        // Same first-entry, first-page rule as getSinglePage, so an empty section gives null.
        return staticPagesApi.getSectionPage(section)
            .data.firstOrNull()?.pages?.firstOrNull()?.transformToModel()
    }

    override suspend fun getStaticPages(page: Int, section: Int): SectionData {
        return staticPagesApi.getStaticPage(page, section).transformToModel()
    }

    override suspend fun getStoreDetailed(storeId: Int): StoreDetailedDomain {
        return storesApi.getStoreDetails(storeId).data.toDomain()
    }

    override suspend fun getStores(): StoresResponse {
        return contextApi.getStores().data
    }

    override suspend fun getStoresList(): List<StoresListDomain> {
        return storesApi.getStoresList()
            .data
            .map { it.toDomain() }
    }

    override suspend fun getStoresNew(): List<StoreResponseNew> {
        return contextApi.getStoresNew().data
    }

    override suspend fun getSubstitutionTypes(): List<SubstitutionType> {
        return profileApi.getSubstitutionTypes().data.substitutions
    }

    override suspend fun getSuggestionsLocation(
        location: Pair<Double, Double>,
        apiKey: String
    ): GeocoderResponse {
        // Coordinates are sent as one string, first then second value joined by a comma with no
        // space, in the order the pair holds them.
        return addressApi.getAddress(apikey = apiKey, coordinates = "${location.first},${location.second}")
    }

    override suspend fun getTabBarData(): TabBarResponse {
        return contextApi.getTabBar().data
    }

    override suspend fun getTextPage(id: Int): TextPage {
        return oldApi.getTextPage(id)
    }

    override suspend fun ignoreInfoNotification(notificationId: Int) {
        // The bare id is wrapped in a NotificationId so it goes as a request body rather than a
        // plain number.
        contextApi.ignoreInfoNotification(NotificationId(id = notificationId))
    }

}
