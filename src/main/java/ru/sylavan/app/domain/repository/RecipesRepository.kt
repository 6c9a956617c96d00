/*
 * Declares suspending recipe operations: filters, paged listings of recipes and collections, a
 * single recipe looked up by code, and favorites paged by offset and limit. Favorites can also be
 * added, removed and compared by integer id. Most reads return nullable results, so callers must
 * treat null as no data.
 */
package ru.sylavan.app.domain.repository

import ru.sylavan.app.data.model.request.PaginationRequestModel
import ru.sylavan.app.data.model.request.RecipesFilterRequestWithPaginationListing
import ru.sylavan.app.domain.model.PagedResponse
import ru.sylavan.app.domain.model.Recipe
import ru.sylavan.app.domain.model.RecipesCollectionListing
import ru.sylavan.app.domain.model.RecipesListing
import ru.sylavan.app.domain.model.ShortRecipe
import ru.sylavan.app.presentation.recipes.model.RecipesWrapperFilterDomain

interface RecipesRepository {
    suspend fun getRecipeFilters(): List<RecipesWrapperFilterDomain>?
    suspend fun getRecipes(request: RecipesFilterRequestWithPaginationListing): RecipesListing?

    suspend fun getRecipe(code: String): Recipe?

    suspend fun getCollections(request: PaginationRequestModel): RecipesCollectionListing?
    suspend fun getRecipesForCollection(code: String, request: PaginationRequestModel): RecipesListing?

    suspend fun getFavoriteRecipes(offset: Int, limit: Int): PagedResponse<ShortRecipe>?

    suspend fun addRecipeToFavorites(id: Int)
    suspend fun removeRecipeFromFavorites(id: Int)

    /**
     * Takes and returns lists of integer recipe ids. Unlike the other reads, its result is not
     * nullable.
     */
    suspend fun compareFavoriteRecipes(ids: List<Int>): List<Int>
}
