/*
 * Declares Retrofit endpoints for recipe filters, recipe lists, single recipes, collections and
 * the user's favorite recipes, all as suspend functions. Lists and collections send their paging
 * in the POST body, while favorites page with offset and limit query parameters.
 */
package ru.sylavan.app.data.datasource.api

import ru.sylavan.app.data.model.request.PaginationRequestModelWrapper
import ru.sylavan.app.data.model.request.RecipesFilterRequestWithPaginationListing
import ru.sylavan.app.data.model.response.BaseResponse
import ru.sylavan.app.domain.model.FavoritesDelta
import ru.sylavan.app.domain.model.PagedResponse
import ru.sylavan.app.domain.model.RecipeFilterResponse
import ru.sylavan.app.domain.model.RecipesCollectionsSpecialSuperWrapperListing
import ru.sylavan.app.domain.model.RecipesSpecialSuperWrapper
import ru.sylavan.app.domain.model.RecipesSpecialSuperWrapperListing
import ru.sylavan.app.domain.model.ShortRecipe

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RecipesApi {
    @GET("v1/recipes/filters")
    suspend fun getRecipeFilters(): BaseResponse<RecipeFilterResponse>
    @POST("v1/recipes")
    suspend fun getRecipes(@Body request: RecipesFilterRequestWithPaginationListing): BaseResponse<RecipesSpecialSuperWrapperListing>
    @GET("v1/recipes/{id}")
    suspend fun getRecipe(@Path("id") id: String): BaseResponse<RecipesSpecialSuperWrapper>

    @POST("v1/recipes/collections")
    suspend fun getCollections(@Body paginationRequestWrapper: PaginationRequestModelWrapper): BaseResponse<RecipesCollectionsSpecialSuperWrapperListing>

    @POST("v1/recipes/collections/{id}:recipes")
    suspend fun getRecipesForCollection(@Path("id") collectionId: String, @Body paginationRequest: PaginationRequestModelWrapper): BaseResponse<RecipesSpecialSuperWrapperListing>

    /**
     * The favorites calls use an api/recipes/v1 prefix and return PagedResponse or FavoritesDelta
     * directly instead of a BaseResponse wrapper. They also take recipe ids as Int, whereas
     * getRecipe takes a String.
     */
    @GET("api/recipes/v1/favorites")
    suspend fun getFavoriteRecipes(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): PagedResponse<ShortRecipe>

    /**
     * Returns only the status. Adding and removing a favorite are separate POST paths rather than
     * one toggle.
     */
    @POST("api/recipes/v1/recipes/{id}/favorite")
    suspend fun addRecipeToFavorites(@Path("id") id: Int): Response<Unit>
    @POST("api/recipes/v1/recipes/{id}/unfavorite")
    suspend fun removeRecipeFromFavorites(@Path("id") id: Int): Response<Unit>
    /**
     * All ids travel as one string in a single id query parameter.
     */
    @GET("api/recipes/v1/favorites/compare")
    suspend fun compareFavoriteRecipes(@Query("id") ids: String): FavoritesDelta
}
