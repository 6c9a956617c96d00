/*
 * Retrofit declarations for the shopping-list endpoints: listing, creating, renaming, sharing as
 * text, joining by token, leaving and deleting, plus a pair of change and sync calls for one list
 * in one store. Every method returns a Retrofit Response, so an HTTP error status comes back as an
 * unsuccessful Response for the caller to check rather than being thrown.
 */
package ru.sylavan.app.data.datasource.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import ru.sylavan.app.data.model.response.ListInvitationResponse
import ru.sylavan.app.data.model.response.ShoppingListResponse
import ru.sylavan.app.data.model.response.shoppinglistsync.ShoppingListSyncResponse
import ru.sylavan.app.domain.model.ProductUpdate
import ru.sylavan.app.domain.model.ShoppingListInfo

interface ShoppingListsApi {

    @GET(value = "v1/Lists")
    suspend fun getShoppingLists(
        @Query(value = "userId") userId: String?
    ): Response<List<ShoppingListResponse>>

    /**
     * Pulls the changes for one list in one store; when lastSyncDateTime is null, Retrofit leaves
     * lastSyncDtt out of the query.
     */
    @GET(value = "v1/Lists/{shoppingListId}/Products/Changes")
    suspend fun fetchShoppingListUpdates(
        @Path(value = "shoppingListId") listId: String,
        @Query(value = "userId") userId: String,
        @Query(value = "storeId") storeId: Long,
        @Query(value = "lastSyncDtt")
        lastSyncDateTime: String? = null,
    ): Response<ShoppingListSyncResponse>

    /**
     * Sends local product updates as the JSON body and gets back the same sync response type as
     * fetchShoppingListUpdates, with the same optional lastSyncDtt.
     */
    @PATCH(value = "v1/Lists/{shoppingListId}/Products/Sync")
    suspend fun syncShoppingList(
        @Path(value = "shoppingListId") listId: String,
        @Query(value = "userId") userId: String,
        @Query(value = "storeId") storeId: Long,
        @Body productUpdates: List<ProductUpdate>,
        @Query(value = "lastSyncDtt")
        lastSyncDateTime: String? = null,
    ): Response<ShoppingListSyncResponse>

    @GET(value = "v1/Lists/{shoppingListId}/Share")
    suspend fun getListAsText(
        @Path("shoppingListId") listId: String,
        @Query(value = "storeId") storeId: Long
    ): Response<String>

    /**
     * The user id goes in the path and the invitation token goes in the query.
     */
    @PUT(value = "v1/Lists/Members/{userId}/Join")
    suspend fun joinList(
        @Path(value = "userId") userId: String,
        @Query(value = "token") token: String
    ): Response<ListInvitationResponse>

    /**
     * A null name leaves the name parameter out of the query.
     */
    @POST(value = "v1/Lists")
    suspend fun createShoppingList(
        @Query("userId") userId: String,
        @Query(value = "name") name: String? = null
    ): Response<ShoppingListInfo>

    @POST(value = "v1/Lists/{shoppingListId}/Members/{userId}/LeaveAndCopy")
    suspend fun leaveAndCopyList(
        @Path("shoppingListId") listId: String,
        @Path(value = "userId") userId: String
    ): Response<ShoppingListInfo>

    @PATCH(value = "v1/Lists/{listId}")
    suspend fun renameShoppingList(
        @Path(value = "listId") listId: String,
        @Query(value = "newName") newName: String
    ): Response<Unit>

    /**
     * Removes this user from the list's members, with both the list id and the user id in the
     * path.
     */
    @DELETE(value = "v1/Lists/{shoppingListId}/Members/{userId}")
    suspend fun deleteList(
        @Path(value = "shoppingListId") listId: String,
        @Path(value = "userId") userId: String
    ): Response<Unit>
}
