package ru.sylavan.app.data.repository

import ru.sylavan.app.data.datasource.api.AuthApi
import ru.sylavan.app.data.datasource.api.CardApi
import ru.sylavan.app.data.datasource.api.CartApi
import ru.sylavan.app.data.datasource.api.CatalogApi
import ru.sylavan.app.data.datasource.api.CharityApi
import ru.sylavan.app.data.datasource.api.ChatApi
import ru.sylavan.app.data.datasource.api.CheckoutApi
import ru.sylavan.app.data.datasource.api.FaqApi
import ru.sylavan.app.data.datasource.api.FileApi
import ru.sylavan.app.data.datasource.api.MessagesApi
import ru.sylavan.app.data.datasource.api.OldApi
import ru.sylavan.app.data.model.request.FavoriteRequest
import ru.sylavan.app.data.model.request.Filter
import ru.sylavan.app.data.model.request.FiltersRequest
import ru.sylavan.app.data.model.request.PaginationRequestModel
import ru.sylavan.app.data.model.response.BaseResponse
import ru.sylavan.app.data.model.response.FavoriteProductEntity
import ru.sylavan.app.data.model.response.TitleColor
import ru.sylavan.app.data.model.response.faq.toDomain
import ru.sylavan.app.domain.analytics.GlobusBannerWatchdog
import ru.sylavan.app.domain.model.CatalogUIConfigDomain
import ru.sylavan.app.domain.model.Category
import ru.sylavan.app.domain.model.Colspan
import ru.sylavan.app.domain.model.FiltersResponse
import ru.sylavan.app.domain.model.FirstLevelModel
import ru.sylavan.app.domain.model.ProductsRequest
import ru.sylavan.app.domain.repository.Api
import ru.sylavan.app.presentation.advertisingerid.BannerAdvertisingMarkingBusinessEntity
import ru.sylavan.app.presentation.faq.model.FaqQuestionDomain
import ru.sylavan.app.presentation.faq.model.FaqTopicDomain
import ru.sylavan.app.presentation.model.ProductListParameters

class GlobusApi(
    private val oldApi: OldApi,
    private val catalogApi: CatalogApi,
    private val authApi: AuthApi,
    private val chatApi: ChatApi,
    private val fileApi: FileApi,
    private val cartApi: CartApi,
    private val checkoutApi: CheckoutApi,
    private val messagesApi: MessagesApi,
    private val cardApi: CardApi,
    private val charityApi: CharityApi,
    private val faqApi: FaqApi,
) : Api {

    /**
     * Builds the first catalog screen from the block list. A block type that is absent yields an
     * empty list, never null. Only the first block of each type is read.
     */
    override suspend fun getFirstLevelCatalog(): FirstLevelModel {
        val response = catalogApi.getFirstLevelCatalog()
        return response.data.blocks.let { block ->
            // Only groups that actually contain items are shown
            val groups = block.find { it.type == CATEGORIES_TYPE }?.payload_category_groups?.groups
                ?.filter { it.items.isNotEmpty() }.orEmpty()

            // Each promotion carries its index in the list as its banner position, with block
            // position fixed at 1.
            val promotions = block.find { it.type == BANNERS_TYPE }?.payload_promotions?.items?.mapIndexed { index, banner ->
                createCategoryDomain(
                    category = banner,
                    blockId = "payload_promotions",
                    blockName = "Акции",
                    blockPosition = 1,
                    bannerPosition = index
                )
            }.orEmpty()

            // Thumbnails use THUMB_TYPE as their block position, so block position and block type
            // share the value 3 here.
            val thumbnails = block.find { it.type == THUMB_TYPE }?.payload_thematics?.items?.mapIndexed { index, category ->
                createCategoryDomain(
                    category = category,
                    blockId = "payload_thematics",
                    blockName = "Рекомендуем",
                    blockPosition = THUMB_TYPE,
                    bannerPosition = index
                )
            }.orEmpty()

            val uiConfig = response.data.uiConfig
            // Each theme's title colour falls back to TitleColor.Black on its own, whether
            // uiConfig itself or just that field is null.
            val catalogUIConfigData = CatalogUIConfigDomain(
                lightThemeTitleColor = uiConfig?.lightThemeTitleColor ?: TitleColor.Black,
                darkThemeTitleColor = uiConfig?.darkThemeTitleColor ?: TitleColor.Black
            )

            val categories = groups.mapIndexedNotNull { groupIndex, group ->
                val groupName = group.name
                // The group position is computed once per group and reused in every item's
                // analytics map, so all items of a group report the same block position.
                val groupPosition = GlobusBannerWatchdog.plus1(groupIndex)
                // Each item keeps its group's name and position in its analytics data. A missing
                // id becomes "" in banner_id, and a missing name or lvl-2 category id becomes "".
                val items = group.items.mapIndexed { itemIndex, category ->
                    Category(
                        category.id,
                        category.link?.payload_lvl_2?.category_id ?: "",
                        category.name ?: "",
                        category.banner_image,
                        null,
                        category.is_adult,
                        Colspan.fromValue(category.colspan),
                        null,
                        category.link?.type ?: ProductListParameters.LinkType.SEARCH_TYPE,
                        category.advertisingMarking?.let { marking ->
                            BannerAdvertisingMarkingBusinessEntity(
                                marking.description,
                                marking.advertiser,
                                marking.erid,
                                category.id,
                                mapOf(
                                    "button_id" to "adv_marking",
                                    "funct_block_id" to "payload_category_groups",
                                    "funct_block_name" to groupName,
                                    "funct_block_position" to groupPosition,
                                    "banner_id" to (category.id ?: ""),
                                    "banner_position" to GlobusBannerWatchdog.plus1(itemIndex)
                                )
                            )
                        },
                        mapOf(
                            "funct_block_id" to "payload_category_groups",
                            "funct_block_name" to groupName,
                            "funct_block_position" to groupPosition,
                            "banner_id" to (category.id ?: ""),
                            "banner_position" to GlobusBannerWatchdog.plus1(itemIndex)
                        )
                    )
                }.toList()
                // mapIndexedNotNull drops groups that map to null, so a group with no items adds
                // no wrapper entry.
                if (items.isEmpty()) {
                    null
                } else {
                    // The group becomes a wrapper Category whose id is the literal string "null".
                    // Its children sit in the items slot, its colspan is UNDEFINED and it carries
                    // no analytics map.
                    Category(
                        "null",
                        "",
                        group.name,
                        null,
                        null,
                        null,
                        Colspan.UNDEFINED,
                        items,
                        ProductListParameters.LinkType.SEARCH_TYPE,
                        null,
                        null
                    )
                }
            }

            // The group categories keep the server order of the groups left after the empty-items
            // filter.
            FirstLevelModel(
                promotions = promotions,
                categories = categories,
                thumbnails = thumbnails,
                catalogUIConfigData = catalogUIConfigData
            )
        }
    }

    override suspend fun getFaqTopics(): List<FaqTopicDomain> {
        val response = faqApi.getTopics()
        // The topics keep the server order, one domain object per item of response.data.
        return response.data.map { it.toDomain() }
    }

    override suspend fun getFaqTopicQuestions(themeId: Int): List<FaqQuestionDomain> {
        val response = faqApi.getQuestionsList(themeId)
        return response.data.map { it.toDomain() }
    }

    override suspend fun getFavoritesProducts(request: ProductsRequest): BaseResponse<FavoriteProductEntity> {
        // Null filters and ranges are sent as empty collections rather than omitted. A null page
        // number requests page 1.
        val favoriteRequest = FavoriteRequest(
            sort = request.sort,
            filter = Filter(
                filters = request.filters.orEmpty(),
                ranges = request.ranges.orEmpty(),
                tags1level = request.selectedTags
            ),
            pagination = PaginationRequestModel(
                page = request.pageNumber ?: 1

            )
        )
        return catalogApi.getFavoritesProducts(favoriteRequest)
    }

    override suspend fun getFilters(request: FiltersRequest): FiltersResponse {
        // Only the data payload is returned; the rest of the response wrapper is discarded.
        return catalogApi.getFilters(request = request).data
    }


    /**
     * These numbers are compared with block.type to pick blocks out of the first-level catalog
     * response.
     */
    companion object {

        const val BANNERS_TYPE = 2
        const val CATEGORIES_TYPE = 1
        const val THUMB_TYPE = 3
    }
}
