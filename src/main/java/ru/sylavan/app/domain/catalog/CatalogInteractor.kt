/*
 * Turns Api catalog, search, favorites, purchase-history and promotion responses into the domain
 * models the screens use, and wraps favorite and cart actions with ecommerce analytics calls. List
 * responses pass through shared companion helpers: mergeGroupsByName joins groups that share a
 * name, renumberProducts and renumberGroupProducts drop repeated product ids and give each product
 * an absolute position across pages of 20, and prependAllTag adds a synthetic all tag. Badge
 * loading runs in two steps: a builder collects distinct badge images and the products using each
 * cache key, then loadImagesInMemory fetches them concurrently and loadBadges regroups the results
 * per product.
 */
package ru.sylavan.app.domain.catalog

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import ru.sylavan.app.data.model.request.AddAllToFavoritesRequest
import ru.sylavan.app.data.model.request.AddToFavoritesRequest
import ru.sylavan.app.data.model.request.FiltersRequest
import ru.sylavan.app.data.model.request.OfferRequest
import ru.sylavan.app.data.model.request.PdpRequest
import ru.sylavan.app.data.model.response.BaseResponse
import ru.sylavan.app.data.model.response.CategoryDetailEntity
import ru.sylavan.app.data.model.response.CheckPromoCodeResponse
import ru.sylavan.app.data.model.response.PagingGroupEntityResponse
import ru.sylavan.app.data.model.response.toDomainModel
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.data.model.response.secondlevel.SecondLevelEntity
import ru.sylavan.app.data.model.response.secondlevel.TagEntity
import ru.sylavan.app.domain.analytics.CartItemTrackableEntity.Companion.toTrackableEntity
import ru.sylavan.app.domain.analytics.EcomAnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.analytics.YandexTrackableProduct
import ru.sylavan.app.domain.model.TallaRioResponse
import ru.sylavan.app.domain.model.FilterList
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.domain.model.MainPageWAppVersion
import ru.sylavan.app.domain.model.PagingGroupEntity
import ru.sylavan.app.domain.model.PagingGroupProductModel
import ru.sylavan.app.domain.model.ProductsRequest
import ru.sylavan.app.domain.model.SecondLevelModel
import ru.sylavan.app.domain.model.main_page.MainPageContentModel
import ru.sylavan.app.domain.model.toDomain
import ru.sylavan.app.domain.model.toDomainModel
import ru.sylavan.app.domain.repository.Api
import ru.sylavan.app.domain.repository.ConfigRepository
import ru.sylavan.app.domain.repository.FilesRepository
import ru.sylavan.app.presentation.CartManageHelper
import ru.sylavan.app.presentation.badge.BadgeSizeConstraints
import ru.sylavan.app.presentation.main.catalog.productlist.tallario.list.ComboSectionStateHolder
import ru.sylavan.app.presentation.main.general.home.LocalShoppingListEntityWithCache
import ru.sylavan.app.presentation.model.cart.BatchUpdateConditionsInformer
import ru.sylavan.app.presentation.model.cart.BatchUpdateConditionsInformer.Companion.getBatchUpdateConditionsInformer

/**
 * Id of the synthetic tag that prependAllTag puts in front of the server tags; prependAllTag
 * writes the same text as a literal rather than using this constant.
 */
const val TAG_ALL = "TAG_ALL"

/**
 * Holds no mutable state beyond its injected collaborators, so one instance can serve concurrent
 * calls; cart quantities come from cartManageHelper, config values from configRepository and badge
 * files from filesRepository.
 */
class CatalogInteractor(
    private val api: Api,
    private val cartManageHelper: CartManageHelper,
    private val configRepository: ConfigRepository,
    private val filesRepository: FilesRepository,
    private val ecomAnalyticsInteractor: EcomAnalyticsInteractor
) {

    companion object {

        /**
         * Keeps the first product for each id, in input order, and stamps each kept copy with its
         * 1-based position on the page, offset by (pageNumber - 1) * 20 from page 2 on; a null
         * page counts as page 1. For page 3 with items [a, b, a, c] the result is a=41, b=42,
         * c=43, and the second a is dropped. Null input returns null so callers can fall back to
         * an empty list.
         */
        private fun renumberProducts(
            products: Collection<ProductEntity>?,
            pageNumber: Int?
        ): ArrayList<ProductEntity>? {
            if (products == null) return null

            // Ids already emitted; sequentialIndex advances only for new ids, so dropped
            // duplicates leave no gaps in the numbering.
            val uniqueIds = mutableSetOf<String>()
            val result = ArrayList<ProductEntity>()
            var sequentialIndex = 0

            products.forEach { product ->
                if (!uniqueIds.contains(product.id)) {
                    uniqueIds.add(product.id)
                    sequentialIndex++

                    // Логика: 1-я страница = 1-20, 2-я страница = 21-40
                    val productPageIndex = if (pageNumber == null || pageNumber == 1) {
                        sequentialIndex // 1-я страница: нумерация с 1
                    } else {
                        // Формула для всех остальных страниц: (page - 1) * 20 + index
                        (pageNumber - 1) * 20 + sequentialIndex
                    }

                    // copy leaves the input entity untouched; only the returned list carries the
                    // new index.
                    result.add(product.copy(productPageIndex = productPageIndex))
                }
            }
            return result
        }

        /**
         * Numbers products the way renumberProducts does, but one set of seen ids spans all
         * groups, so positions run on from group to group and a product already placed in an
         * earlier group is removed from later ones. Page 2 with groups A [p1, p2] and B [p2, p3]
         * yields A p1=21, p2=22 and B p3=23. A group keeps its name and stays in the list even
         * when every item was a duplicate, ending up with empty items.
         */
        private fun renumberGroupProducts(
            groups: ArrayList<PagingGroupEntity<ProductEntity>>,
            pageNumber: Int?
        ): ArrayList<PagingGroupEntity<ProductEntity>> {

            val uniqueIds = mutableSetOf<String>()
            val newGroups = groups.map { group ->
                val updatedItems = group.items.mapNotNull { product ->
                    if (!uniqueIds.contains(product.id)) {
                        uniqueIds.add(product.id)

                        // Сквозная нумерация уникальных товаров по всем группам
                        val index = uniqueIds.size
                        val newNumber = if (pageNumber == null || pageNumber == 1) {
                            index
                        } else {
                            (pageNumber - 1) * 20 + index
                        }

                        product.copy(productPageIndex = newNumber)
                    } else {
                        null // Дубль, удаляем
                    }
                }
                PagingGroupEntity(items = updatedItems, name = group.name)
            }

            return newGroups as ArrayList<PagingGroupEntity<ProductEntity>>
        }

        /**
         * An empty collection is returned unchanged, so no all tag appears when the server sends
         * no tags. Otherwise the all tag, labelled Все with the TAG_ALL id, goes first; with two
         * server tags of which one is selected, the result has three tags and the all tag is not
         * selected.
         */
        private fun prependAllTag(items: Collection<TagEntity>): Collection<TagEntity> {
            // Тег «Все» выбран, если не выбран ни один другой тег
            if (items.isEmpty()) return items
            val isAnyTagSelected = items.firstOrNull { it.isSelected }
            val all = TagEntity(
                id = "TAG_ALL",
                name = "Все",
                isSelected = isAnyTagSelected == null
            )
            return arrayListOf<TagEntity>(all).apply { addAll(items) }
        }

        /**
         * Converts each response group and folds groups with the same name into one, kept where
         * that name first appeared, with items concatenated in arrival order; duplicate items are
         * left for the renumbering step. Groups X [a], Y [b], X [c] become X [a, c], Y [b]. A null
         * list gives an empty result.
         */
        private fun mergeGroupsByName(
            groups: List<PagingGroupEntityResponse<ProductEntity>>?
        ): ArrayList<PagingGroupEntity<ProductEntity>> {
            val mergedList = ArrayList<PagingGroupEntity<ProductEntity>>()
            groups?.forEach { response ->
                val newGroup = response.toDomainModel()
                val index = mergedList.indexOfFirst { it.name == newGroup.name }

                if (index == -1) {
                    // Группы с таким именем еще нет, добавляем
                    mergedList.add(newGroup)
                } else {
                    // Группа есть, объединяем списки items
                    val existing = mergedList[index]
                    val combinedItems = ArrayList<ProductEntity>()
                    combinedItems.addAll(existing.items)
                    combinedItems.addAll(newGroup.items)

                    // Создаем новый объект группы с обновленным списком и заменяем в списке
                    mergedList[index] = PagingGroupEntity(combinedItems, existing.name)
                }
            }
            return mergedList
        }
    }

    /**
     * Loads a category page and maps it through parseSecondLevelResponse, which fills cart
     * quantities before numbering.
     */
    suspend fun getSecondLevelModel(request: ProductsRequest) =
        api.getSecondLevelCatalog(request).parseSecondLevelResponse(request.pageNumber)

    suspend fun getFilters(request: FiltersRequest): FilterList = api.getFilters(request).toDomainModel()

    /**
     * Keeps only stores whose active flag is true; a null flag counts as inactive, and a missing
     * store list gives an empty list.
     */
    suspend fun getProductAvailability(productId: String) = api.getProductAvailability(productId).stores?.filter { it.active == true } ?: emptyList()

    /**
     * Unlike parseSecondLevelResponse, search results get no cart quantity lookup and keep a null
     * category when the response has none; isAiSearchModeEnabled is only passed on to the Api.
     * Products are still deduplicated and numbered by page.
     */
    suspend fun getSearchResult(request: ProductsRequest, isAiSearchModeEnabled: Boolean): SecondLevelModel {
        val response = api.getSearchResult(request, isAiSearchModeEnabled)
        val productsWithPageIndexes = renumberProducts(response.data.products?.items, request.pageNumber)
        return SecondLevelModel(
            category = response.data.category?.toDomain(),
            tags = prependAllTag(response.data.tags ?: emptyList()),
            product = productsWithPageIndexes ?: emptyList(),
            productCount = response.data.productsCountText ?: "",
            paginationEntity = response.data.products?.pagination,
            notification = response.notifications
        )
    }

    /**
     * Sets each product's quantity in place from the cart entry that cartManageHelper returns for
     * it, one lookup after another, and returns the same objects in a new list, so the caller's
     * entities are changed too.
     */
    private suspend fun List<ProductEntity>.updateItemsQuantity(): List<ProductEntity> =
        buildList {
            for (product in this@updateItemsQuantity) {
                val productInCart = cartManageHelper.getItemFromCart(product)()
                product.quantity = productInCart.quantity
                add(product)
            }
        }
    /**
     * Quantities are filled before renumbering because renumbering copies the entities and the
     * copies must carry the cart quantity. When the response has no category, one is built from
     * productsCountText instead; a missing count text becomes an empty productCount.
     */
    private suspend fun BaseResponse<SecondLevelEntity>.parseSecondLevelResponse(
        pageNumber: Int?
    ): SecondLevelModel {
        val products = data.products?.items?.updateItemsQuantity()
        val productsWithPageIndexes = renumberProducts(products, pageNumber)
        return SecondLevelModel(
            category = data.category?.toDomain()
                ?: CategoryDetailEntity(productsCount = data.productsCountText).toDomain(),
            tags = prependAllTag(data.tags ?: emptyList()),
            product = productsWithPageIndexes ?: emptyList(),
            productCount = data.productsCountText ?: "",
            paginationEntity = data.products?.pagination,
            notification = notifications
        )
    }

    suspend fun getFirstLevelModel() = api.getFirstLevelCatalog()

    /**
     * Returns three values: the TallaRioResponse with server tabs and tags plus a paging model of
     * numbered unique products whose category carries the combo block as its banner tape; a
     * ComboSectionStateHolder read from that category's count text, banner content and text banner
     * description; and the raw category description. The paging model's own tags are empty because
     * tags travel at the top level, and the page number comes from the request's pagination.
     */
    suspend fun getPromotionOffersComboSectionAndTextBanner(tallaRioRequest: OfferRequest): Triple<TallaRioResponse,
        ComboSectionStateHolder, String?> {
        val response = api.getPromotionOffers(tallaRioRequest)
        val renumberedItems = renumberProducts(response.data.products?.items, tallaRioRequest.pagination.page)

        val uniqueProducts =  renumberedItems?.distinctBy { it.id }?.toList() ?: emptyList()

        return TallaRioResponse(
            tabs = response.data.tabs,
            tags = response.data.tags,
            pagingModel = SecondLevelModel(
                category = response.data.category?.toDomain(
                    bannerTape = response.data.combo
                ),
                tags = emptyList(),
                product = uniqueProducts,
                productCount = null,
                paginationEntity = response.data.products?.pagination,
                notification = response.notifications
            )
        ).run {
            Triple(
                first = this,
                second = pagingModel.run {
                    ComboSectionStateHolder(
                        productsCountText = category?.productsCountText,
                        content = category?.bannerTape?.content,
                        singleBannerDescription = category?.bannerTape?.textBanner?.description,
                    )
                },
                third = response.data.category?.description
            )
        }
    }

    /**
     * Wraps all products in one group with an empty name and, unlike the favorites and purchase
     * methods, neither merges nor renumbers them, so productPageIndex is left as received. The
     * category falls back to one built from the category's productsCount, and a missing count
     * becomes an empty string.
     */
    suspend fun getOblevex(request: ProductsRequest): PagingGroupProductModel<ProductEntity> =
        api.getOblevexCatalog(request).run {
            PagingGroupProductModel(
                tags = prependAllTag(data.tags),
                groups = listOf(
                    PagingGroupEntity(
                        items = data.products?.items ?: emptyList(),
                        name = ""
                    )
                ),
                category = data.category?.toDomain()
                    ?: CategoryDetailEntity(productsCount = data.category?.productsCount)
                        .toDomain(),
                productCount = data.category?.productsCount ?: "",
                pagination = data.products?.pagination,
                notification = notifications
            )
        }



    /**
     * In an offline context each product's quantity is replaced by
     * shortProductQuantityLookupBlock(product.id), called once per product in order; otherwise the
     * response quantities stay. Groups are then merged by name and renumbered across the page, so
     * a product listed under two groups appears once, in the first of them.
     */
    suspend fun getFavoriteProduct(
        request: ProductsRequest,
        isOfflineContext: Boolean,
        shortProductQuantityLookupBlock: suspend (productId: String) -> Double
    ): PagingGroupProductModel<ProductEntity> {
        val response = api.getFavoritesProducts(request)
        val groupsFromResponse = if (isOfflineContext) {
            response.data.products?.groups?.map { group ->
                PagingGroupEntityResponse(
                    items = group.items.map { product ->
                        product.copy(
                            quantity = shortProductQuantityLookupBlock(product.id)
                        )
                    },
                    name = group.name
                )
            }
        } else response.data.products?.groups

        val groups = mergeGroupsByName(
            groupsFromResponse
        )

        val productsWithPageIndexes = renumberGroupProducts(
            groups = groups,
            pageNumber = request.pageNumber
        )

        return PagingGroupProductModel(
            tags = prependAllTag(response.data.tags),
            groups = productsWithPageIndexes,
            category = response.data.category?.toDomain(),
            productCount = response.data.productsCount,
            pagination = response.data.products?.pagination,
            notification = response.notifications,
        )
    }

    /**
     * Follows getFavoriteProduct's merge-then-renumber path without the quantity override; the
     * category falls back to one built from productsCount, and a missing count becomes an empty
     * string.
     */
    suspend fun getAlreadyBought(request: ProductsRequest): PagingGroupProductModel<ProductEntity> {
        val response = api.getAlreadyBoughtCatalog(request)

        val groups = mergeGroupsByName(response.data.products?.groups)

        val productsWithPageIndexes = renumberGroupProducts(
            groups = groups,
            pageNumber = request.pageNumber
        )

        return PagingGroupProductModel(
            tags = prependAllTag(response.data.tags),
            groups = productsWithPageIndexes,
            category = response.data.category?.toDomain()
                ?: CategoryDetailEntity(productsCount = response.data.category?.productsCount)
                    .toDomain(),
            productCount = response.data.category?.productsCount ?: "",
            pagination = response.data.products?.pagination,
            notification = response.notifications,
        )
    }

    /**
     * Analytics get one trackable entity per cart item returned by the call, tagged with screen,
     * and are sent only after the Api call returns; if it throws, nothing is tracked. The
     * BatchUpdateConditionsInformer comes from the same response.
     */
    suspend fun addAllFavoritesToCart(screen: EcomScreen): BatchUpdateConditionsInformer {
        val response = api.addAllFavoritesToCard()

        val cartItems = response.result

        val cartItemTrackableEntities = cartItems.map { item ->
            item.toTrackableEntity()
        }
        ecomAnalyticsInteractor.trackAddItemsFromFavorite(
            items = cartItemTrackableEntities,
            screen = screen
        )
        return response.getBatchUpdateConditionsInformer()
    }

    /**
     * The favorite is tracked as added only after addToFavorite returns; an exception from the Api
     * skips tracking.
     */
    suspend fun addProductToFavorite(
        id: String,
        productToTrack: YandexTrackableProduct,
        screen: EcomScreen
    ) {
        api.addToFavorite(AddToFavoritesRequest(id))
        ecomAnalyticsInteractor.trackChangeFavoriteItem(productToTrack, true, screen)
    }

    suspend fun shareProduct(id: String) = api.shareProduct(id)

    /**
     * Overload taking a LocalProduct: its id goes to the Api and the product itself is tracked as
     * removed.
     */
    suspend fun removeProductFromFavorite(product: LocalProduct, screen: EcomScreen) {
        api.removeProductFromFavorite(product.id)
        ecomAnalyticsInteractor.trackChangeFavoriteItem(product, false, screen)
    }

    /**
     * Overload for callers holding only an id, with the product to track passed separately.
     */
    suspend fun removeProductFromFavorite(id: String, productToTrack: YandexTrackableProduct, screen: EcomScreen) {
        api.removeProductFromFavorite(id)
        ecomAnalyticsInteractor.trackChangeFavoriteItem(productToTrack, false, screen)
    }

    /**
     * Sends one batch request, then tracks every passed item as added in a single analytics call.
     */
    suspend fun addAllProductsToFavorite(request: AddAllToFavoritesRequest, items: List<YandexTrackableProduct>, screen: EcomScreen) {
        api.addAllToFavorite(request)
        ecomAnalyticsInteractor.trackAddItemsToFavorite(items, screen)
    }

    suspend fun addAllFavoritesToShoppingList() = api.addAllFavoritesToShoppingList()

    /**
     * Reads the email date timer from configRepository first and passes it to the main page
     * request.
     */
    suspend fun getMainPage(): MainPageWAppVersion =
        configRepository.getEmailDateTimer().let { api.getMainPage(it) }

    /**
     * Member extension, so callers need this interactor in scope. Only
     * LocalShoppingListEntityWithCache is handed to cartManageHelper's appendShoppingListQuantity;
     * any other content model is returned as is.
     */
    suspend fun MainPageContentModel.appendShoppingListData() =
        when (this) {
            is LocalShoppingListEntityWithCache -> cartManageHelper.run {
                this@appendShoppingListData.appendShoppingListQuantity()
            }

            else -> this
        }

    // PDP
    suspend fun getProduct(id: String) = api.getProduct(id)

    suspend fun getPromocodes() = api.getPromocodes()

    suspend fun getProductCarousel(productId: String) = api.getProductCarousel(
        PdpRequest(productId)
    )

    suspend fun checkPromoCodes(promoCodes: List<String>): CheckPromoCodeResponse {
        return api.checkPromoCodes(promoCodes)
    }

    suspend fun applyPromocodes(promoCodes: List<String>) {
        api.applyPromocodes(promoCodes)
    }

    suspend fun getProductListByIds(storeId: Int, productIds: List<String>): List<ProductEntity>? {
        return api.getProductListByIds(
            storeId = storeId,
            productIds = productIds
        )
    }

    suspend fun getProductByEan(barcode: String, storeId: String): ProductEntity? {
        return api.getProductByEan(barcode, storeId)
    }

    /**
     * Builder for loadBadges over every product of every group: each badge that passes isValid and
     * has non-null getCacheData(badgeSize) registers the product under its cache key and adds the
     * cache data to the load set. The set holds equal BadgeCacheData once, so a badge shared by
     * ten products is fetched once and all ten get its result.
     */
    suspend fun PagingGroupProductModel<ProductEntity>.loadBadgesForGroupProductModel(
        badgeSize: BadgeSizeConstraints
    ): Map<ProductEntity, Map<String, Result<Unit>>> =
        loadBadges { listOfDataToLoad: MutableSet<BadgeCacheData>, mapOfProductsByCacheKey ->
            groups.forEach { group ->
                group.items.forEach { product ->
                    product.badges?.forEach { badge ->
                        if (badge.isValid())
                            badge.getCacheData(badgeSize)?.let { cacheData ->
                                mapOfProductsByCacheKey[cacheData.cacheKey]?.run {
                                    add(product)
                                } ?: mapOfProductsByCacheKey.put(cacheData.cacheKey, mutableSetOf(product))
                                listOfDataToLoad.add(cacheData)
                            }
                    }
                }
            }
        }

    /**
     * Runs on Dispatchers.Default. The builder fills the set of images to load and the map from
     * cache key to products; loadImagesInMemory then fetches all images, and each result is copied
     * to every product registered under its key, giving product to (cache key to Result). Products
     * are keyed by ProductEntity equality, and every key coming back from loading must have been
     * registered by the builder, since the lookup uses !!. Products whose badges were all skipped
     * are absent from the result.
     */
    suspend fun loadBadges(
        dataToLoadBuilder: (MutableSet<BadgeCacheData>, MutableMap<String, MutableSet<ProductEntity>>) -> Unit,
    ): Map<ProductEntity, Map<String, Result<Unit>>> = withContext(Dispatchers.Default) {
        val listOfDataToLoad: MutableSet<BadgeCacheData> = mutableSetOf()
        val mapOfProductsByCacheKey: MutableMap<String, MutableSet<ProductEntity>> = mutableMapOf()
        val productsWithBadges = mutableMapOf<ProductEntity, MutableMap<String, Result<Unit>>>()

        dataToLoadBuilder(listOfDataToLoad, mapOfProductsByCacheKey)

        loadImagesInMemory(listOfDataToLoad).forEach { (badgeCacheKey, badgeSetter) ->
            mapOfProductsByCacheKey[badgeCacheKey]!!.forEach { product ->
                productsWithBadges[product]
                    ?.run { this[badgeCacheKey] = badgeSetter }
                    ?: productsWithBadges.put(product, mutableMapOf(badgeCacheKey to badgeSetter))
            }
        }

        productsWithBadges
    }

    /**
     * Starts one async load per entry inside coroutineScope, so loads run concurrently and the
     * call returns once all have finished, with results in input order. An empty input returns an
     * empty list. A load that throws fails awaitAll and cancels the rest, while failures reported
     * inside a Result do not stop the batch.
     */
    suspend fun loadImagesInMemory(
        listOfDataToLoad: Iterable<BadgeCacheData>
    ): List<Pair<String, Result<Unit>>> = coroutineScope {
        listOfDataToLoad
            .map { badgeData ->
                async {
                    filesRepository.loadBadgeForCacheResult(badgeData)
                }
            }
            .takeIf(List<Deferred<Pair<String, Result<Unit>>>>::isNotEmpty)
            ?.awaitAll() ?: emptyList()
    }

    /**
     * Plain Api call with no analytics, unlike addProductToFavorite.
     */
    suspend fun addToFavorites(request: AddToFavoritesRequest) = api.addToFavorite(request)

    /**
     * Plain Api call with no analytics, unlike removeProductFromFavorite.
     */
    suspend fun removeFromFavorites(id: String) = api.removeProductFromFavorite(id)
}
