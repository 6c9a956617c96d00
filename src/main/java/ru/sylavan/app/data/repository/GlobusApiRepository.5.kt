package ru.sylavan.app.data.repository

import com.yandex.mapkit.geometry.Point
import ru.sylavan.app.data.datasource.api.CardApi
import ru.sylavan.app.data.datasource.api.CartApi
import ru.sylavan.app.data.datasource.api.CatalogApi
import ru.sylavan.app.data.datasource.api.ChatApi
import ru.sylavan.app.data.datasource.api.CheckoutApi
import ru.sylavan.app.data.datasource.api.FaqApi
import ru.sylavan.app.data.datasource.api.FileApi
import ru.sylavan.app.data.datasource.api.MessagesApi
import ru.sylavan.app.data.datasource.api.OldApi
import ru.sylavan.app.data.datasource.api.context.ContextApi
import ru.sylavan.app.data.datasource.api.context.ContextApiNoNav
import ru.sylavan.app.data.datasource.api.context.ContextInterface
import ru.sylavan.app.data.model.request.FavoriteRequest
import ru.sylavan.app.data.model.request.FilterRequest
import ru.sylavan.app.data.model.request.SecondLevelRequest
import ru.sylavan.app.data.model.response.ContextResponseModel
import ru.sylavan.app.data.model.response.FavoriteProductResponse
import ru.sylavan.app.data.model.response.faq.toDomain
import ru.sylavan.app.domain.model.Category
import ru.sylavan.app.domain.model.Colspan
import ru.sylavan.app.domain.model.FiltersResponse
import ru.sylavan.app.domain.model.FirstLevelModel
import ru.sylavan.app.domain.model.PagedResponse
import ru.sylavan.app.domain.model.ProductsRequest
import ru.sylavan.app.domain.model.ShortRecipe
import ru.sylavan.app.domain.repository.ApiRepository
import ru.sylavan.app.presentation.faq.model.FaqQuestionDomain
import ru.sylavan.app.presentation.faq.model.FaqTopicDomain

/**
 * Implements ApiRepository by delegating to the injected API clients and unwrapping each
 * response's data field.
 */
class GlobusApiRepository(
	val oldApi: OldApi,
	private val catalogApi: CatalogApi,
	private val chatApi: ChatApi,
	private val fileApi: FileApi,
	private val cartApi: CartApi,
	private val checkoutApi: CheckoutApi,
	private val contextApi: ContextApi,
	private val contextApiNoNav: ContextApiNoNav,
	private val messagesApi: MessagesApi,
	private val cardApi: CardApi,
	private val faqApi: FaqApi
) : ApiRepository {

    override suspend fun getContext(handleErrors: Boolean): ContextResponseModel {
        // When handleErrors is true the call goes through contextApi, otherwise through
        // contextApiNoNav; both share ContextInterface, so the rest of the method is the same.
        val ci: ContextInterface = if (handleErrors) contextApi else contextApiNoNav
        val response = ci.getContext()
        val context = response.data
        return context
    }

	override suspend fun getDeliveryPrice(point: Point): Double {
		val response = catalogApi.getDeliveryPrice(point.latitude, point.longitude)
		val responseData = response.data
		// The server value is divided by 100, so 12550 becomes 125.5. A missing deliveryPrice
		// yields 0.0 rather than null.
		val amount = responseData.deliveryPrice?.let { it / 100.0 } ?: 0.0
		val result = amount
		return result
	}

	override suspend fun getFaqTopicQuestions(themeId: Int): List<FaqQuestionDomain> {
		val faqQuestionsList = faqApi.getQuestionsList(themeId).data
		val result = faqQuestionsList.map { it.toDomain() }
		return result
	}

	override suspend fun getFaqTopics(): List<FaqTopicDomain> {
		val faqTopicList = faqApi.getTopics().data
		val result = faqTopicList.map { it.toDomain() }
		return result
	}
	override suspend fun getFavoriteRecipes(offset: Int, limit: Int): PagedResponse<ShortRecipe> {
		val result = oldApi.getFavoriteRecipes(offset, limit)
		return result
	}

	override suspend fun getFavoritesProducts(request: ProductsRequest): FavoriteProductResponse {
		val sortRequest = request.sort
		// Null filters and ranges are sent as empty lists, so the request always carries both
		// fields.
		val filters = request.filters ?: emptyList()
		val ranges = request.ranges ?: emptyList()
		val selectedTag = request.selectedTag
		val isFavorite = request.isFavorite
		val filterRequest = FilterRequest(
			filters = filters,
			ranges = ranges,
			selectedTag = selectedTag,
			isFavorite = isFavorite
		)
		val paginationRequest = toPaginationRequest(request.pageNumber)
		val favoriteRequest = FavoriteRequest(
			sort = sortRequest,
			filter = filterRequest,
			pagination = paginationRequest
		)
		val result = catalogApi.getFavoritesProducts(favoriteRequest)
		return result
	}

	override suspend fun getFilters(request: ProductsRequest): FiltersResponse {
		val setId = request.setId
		// Only the first category id is used. A missing list, an empty list or a non-numeric id
		// all fall back to 0.
		val categoryId = request.categoryIds?.firstOrNull()?.toIntOrNull() ?: 0
		val sort = request.sort
		val pagination = toPaginationRequest(request.pageNumber)
		val filters = request.filters ?: emptyList()
		val ranges = request.ranges ?: emptyList()
		val selectedTag = request.selectedTag
		val isFavorite = request.isFavorite
		// Only the first brand id is used. Unlike categoryId, an absent or non-numeric value stays
		// null here.
		val brandId = request.brandIds?.firstOrNull()?.toIntOrNull()
		val isAlreadyBought = request.isAlreadyBought
		val filter = FilterRequest(
			filters = filters,
			ranges = ranges,
			selectedTag = selectedTag,
			isFavorite = isFavorite,
			brandId = brandId,
			isAlreadyBought = isAlreadyBought
		)
		val include = listOf("filters")
		val searchQuery = request.searchQuery
		// A null or empty setId leaves setId out of the request. Any other value goes through
		// toInt(), which throws NumberFormatException for non-numeric text.
		val secondLevelRequest = if (setId.isNullOrEmpty()){
		SecondLevelRequest(
			categoryId = categoryId,
			sort = sort,
			pagination = pagination,
			filter = filter,
			include = include,
			searchQuery = searchQuery
		)
		}
		else {
		    SecondLevelRequest(
			    categoryId = categoryId,
			    sort = sort,
			    pagination = pagination,
			    filter = filter,
			    include = include,
			    searchQuery = searchQuery,
				setId = setId.toInt()
		    )
	    }
		val response = catalogApi.getFilters(secondLevelRequest)
		val filtersResponse = response.data
		val filterModel = filtersResponse
		return filterModel
	}

	override suspend fun getFirstLevelCatalog(): FirstLevelModel {
        val response = catalogApi.getFirstLevelCatalog()
	    val context = response.data
		val blocks = context.blocks
		// Only the first block of type 1 supplies groups, and groups with no items are dropped.
		// Each group becomes a wrapper Category with the literal id "null" and its items as child
		// categories.
		val categoryGroups = blocks.firstOrNull { it.type == 1 }?.payload_category_groups?.groups
			?.filter { it.items.isNotEmpty() }?.map { group->
				Category(
					id = "null",
					name = group.name,
					picture = null,
					null,
					isAdult = null,
					displayType = Colspan.UNDEFINED,
					categories = group.items.map {
						// When the item has no link or lvl-2 payload, toString() on the null
						// category_id produces the string "null". deepLevel falls back to 1 when
						// the link or its type is absent.
						Category(
							id = it.link?.payload_lvl_2?.category_id.toString(),
							name = it.name ?: "",
							picture = it.banner_image,
							null,
							isAdult = it.is_adult,
							displayType = Colspan.fromValue(it.colspan),
							categories = null,
							deepLevel = it.link?.type ?: 1
						)
					}.toList(),
					deepLevel = null
				)
			} ?: emptyList()
		// As with groups, only the first block of type 2 (promotions) or type 3 (thematic kits) is
		// read. A missing block gives an empty list, not an error.
		val promotions = blocks.firstOrNull { it.type == 2 }?.payload_promotions?.items ?: emptyList()
		val thematicKits = blocks.firstOrNull { it.type == 3 }?.payload_thematics?.items ?: emptyList()
		val result = FirstLevelModel(
			promotions = promotions,
			categoryGroups = categoryGroups,
			thematicKits = thematicKits
		)
		return result
	}

	companion object

}
