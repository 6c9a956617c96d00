/*
 * Exposes recipe operations to presentation code. Listing, filter, collection and favourite calls
 * go to the recipes repository, and favourite recipe ids are kept locally through the database
 * repository. The two combined methods fix an order of steps. changeFavoriteStatus updates the
 * server before the local id list. getRecipesFromCollection wraps a single repository page into a
 * RecipesFromCollection. Nullable repository results are passed through unchanged, except in
 * getRecipesFromCollection, which replaces a missing listing with defaults.
 */
package ru.sylavan.app.domain.recipes

class RecipesInteractor(
    private val recipesRepository: ru.sylavan.app.domain.repository.RecipesRepository,
    private val databaseRepository: ru.sylavan.app.domain.repository.DatabaseRepository,
    authTokenInteractor: ru.sylavan.app.domain.auth.AuthTokenInteractor
) {

    /**
     * Returns the repository result as is, so null passes through to the caller.
     */
    suspend fun getRecipes(request: ru.sylavan.app.data.model.request.RecipesFilterRequestWithPaginationListing): ru.sylavan.app.domain.model.RecipesListing? = recipesRepository.getRecipes(
        request
    )


    suspend fun getRecipeFilters(): List<ru.sylavan.app.presentation.recipes.model.RecipesWrapperFilterDomain>? = recipesRepository.getRecipeFilters()


    suspend fun getRecipe(recipeId: String): ru.sylavan.app.domain.model.Recipe? = recipesRepository.getRecipe(recipeId)


    suspend fun getCollections(paginationRequest: ru.sylavan.app.data.model.request.PaginationRequestModel): ru.sylavan.app.domain.model.RecipesCollectionListing? = recipesRepository.getCollections(
        paginationRequest
    )


    suspend fun getRecipesForCollection(
        collectionId: String,
        requestModel: ru.sylavan.app.data.model.request.PaginationRequestModel
    ): ru.sylavan.app.domain.model.RecipesListing? = recipesRepository.getRecipesForCollection(
        collectionId,
        requestModel
    )


    /**
     * This is the server-side favourite change; the local id list is written separately through
     * addFavoriteId and deleteFavoriteIds.
     */
    suspend fun addRecipeToFavorites(id: Int) = recipesRepository.addRecipeToFavorites(id)


    suspend fun removeRecipeFromFavorites(id: Int) = recipesRepository.removeRecipeFromFavorites(id)


    suspend fun addFavoriteId(id: Int) = databaseRepository.insertFavoriteRecipeId(id)


    suspend fun getFavoriteRecipesIds(): List<Int> = databaseRepository.getFavoriteRecipesIds()


    suspend fun deleteFavoriteIds(ids: List<Int>) = databaseRepository.deleteFavoriteRecipeIds(ids)


    suspend fun deleteAllFavoriteIds() = databaseRepository.deleteAllFavoriteRecipeIds()


    /**
     * Flips a recipe's favourite mark on the server and in the local id list (written from
     * BaseRecipesListViewModel); returns the recipe's new state.
     */
    suspend fun changeFavoriteStatus(recipe: ru.sylavan.app.domain.model.ShortRecipe): ru.sylavan.app.presentation.recipes.model.ChangedRecipe {
        // Both repositories take Int ids, so the recipe id is converted once and reused for both
        // calls and for the result.
        val id = recipe.id.toInt()
        // The current mark picks the direction. In both branches the server call runs first, so an
        // exception from it leaves the local id list unchanged.
        if (recipe.isFavorite) {
            removeRecipeFromFavorites(id)
            deleteFavoriteIds(listOf(id))
        } else {
            addRecipeToFavorites(id)
            addFavoriteId(id)
        }
        // Example: a recipe with isFavorite true comes back as ChangedRecipe(id, false).
        return ru.sylavan.app.presentation.recipes.model.ChangedRecipe(id, !recipe.isFavorite)
    }

    /**
     * A collection with the first page of its recipes (written from RecipesMainViewModel), on the
     * same repository call as getRecipesForCollection.
     */
    suspend fun getRecipesFromCollection(collection: ru.sylavan.app.domain.model.RecipesCollection): ru.sylavan.app.domain.model.RecipesFromCollection {
        // Requests the page built from PaginationRequestModel(null, 10), with the collection id
        // passed as a string.
        val listing = getRecipesForCollection(
            collection.id.toString(),
            ru.sylavan.app.data.model.request.PaginationRequestModel(null, 10)
        )
        return ru.sylavan.app.domain.model.RecipesFromCollection(
            collection,
            listing?.recipes.orEmpty(),
            listing?.pagination?.isLastPage ?: true
        )
    }

}
