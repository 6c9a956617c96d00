/*
 * Implements the recipes repository by passing each call to RecipesApi and taking the result out
 * of the nested data payload of each response. Pagination models are wrapped in
 * PaginationRequestModelWrapper before they are sent. Recipe filters are mapped to presentation
 * models on the way out. The favorite add and remove calls check the raw Retrofit Response and
 * turn a non-2xx status into an HttpException through handleError, so callers see those failures
 * as exceptions, not as return values.
 */
package ru.sylavan.app.data.repository

import retrofit2.HttpException
import retrofit2.Response
import ru.sylavan.app.data.datasource.api.RecipesApi
import ru.sylavan.app.data.model.request.PaginationRequestModel
import ru.sylavan.app.data.model.request.PaginationRequestModelWrapper
import ru.sylavan.app.data.model.request.RecipesFilterRequestWithPaginationListing
import ru.sylavan.app.domain.model.PagedResponse
import ru.sylavan.app.domain.model.Recipe
import ru.sylavan.app.domain.model.RecipeFilter
import ru.sylavan.app.domain.model.RecipesCollectionListing
import ru.sylavan.app.domain.model.RecipesListing
import ru.sylavan.app.domain.model.ShortRecipe
import ru.sylavan.app.domain.repository.RecipesRepository
import ru.sylavan.app.presentation.recipes.model.RecipesWrapperFilterDomain
import ru.sylavan.app.presentation.recipes.model.toPresentationModel

class RecipesRepositoryImpl(
    val recipesApi: RecipesApi
) : RecipesRepository {

    override suspend fun getRecipeFilters(): List<RecipesWrapperFilterDomain>? {
        // Returns null when the payload has no filters list, not an empty list; otherwise each
        // RecipeFilter is converted with toPresentationModel.
        return recipesApi.getRecipeFilters().data.filters?.map(RecipeFilter::toPresentationModel)
    }

    override suspend fun getRecipe(recipeId: String): Recipe =
        recipesApi.getRecipe(recipeId).data.recipe

    override suspend fun getRecipes(request: RecipesFilterRequestWithPaginationListing): RecipesListing? =
        recipesApi.getRecipes(request).data.recipes

    /**
     * The collection id is passed separately, while the pagination model is wrapped before it is
     * sent.
     */
    override suspend fun getRecipesForCollection(
        collectionId: String,
        requestModel: PaginationRequestModel,
    ): RecipesListing =
        recipesApi.getRecipesForCollection(collectionId, PaginationRequestModelWrapper(requestModel))
            .data.recipes

    override suspend fun getCollections(paginationRequest: PaginationRequestModel): RecipesCollectionListing =
        recipesApi.getCollections(PaginationRequestModelWrapper(paginationRequest))
            .data.collections

    /**
     * Completes silently on success; a non-2xx answer surfaces as an HttpException from
     * handleError.
     */
    override suspend fun addRecipeToFavorites(id: Int) {
        recipesApi.addRecipeToFavorites(id).handleError()
    }

    override suspend fun removeRecipeFromFavorites(id: Int) {
        recipesApi.removeRecipeFromFavorites(id).handleError()
    }

    override suspend fun getFavoriteRecipes(
        offset: Int,
        limit: Int,
    ): PagedResponse<ShortRecipe> =
        recipesApi.getFavoriteRecipes(offset, limit)

    /**
     * Sends the ids as one comma-joined string, so [3, 7, 12] goes out as "3,7,12", and returns
     * only the deleted list from the answer.
     */
    override suspend fun compareFavoriteRecipes(
        ids: List<Int>,
    ): List<Int> =
        recipesApi.compareFavoriteRecipes(ids.joinToString(",")).deleted

    // Throws when the server answered with a non-2xx status
    private fun Response<*>.handleError() {
        if (!isSuccessful) {
            throw HttpException(this)
        }
    }
}
