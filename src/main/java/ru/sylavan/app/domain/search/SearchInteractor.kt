/*
 * Serves search previews and the saved query history. In an online context, Api previews pass
 * through unchanged; otherwise product quantities are taken from the local default shopping list.
 * Each saved query is stamped with the current time, and the history is then trimmed to the limit.
 */
package ru.sylavan.app.domain.search

import androidx.lifecycle.LiveData
import ru.sylavan.app.data.model.response.SearchPreviewResponse
import ru.sylavan.app.domain.model.LastQuery
import ru.sylavan.app.domain.model.ProductPreview
import ru.sylavan.app.domain.repository.Api
import ru.sylavan.app.domain.repository.CachedContextRepository
import ru.sylavan.app.domain.repository.DatabaseRepository
import ru.sylavan.app.util.CurrentDateProvider

class SearchInteractor(
    private val api: Api,
    private val databaseRepository: DatabaseRepository,
    private val currentDateProvider: CurrentDateProvider,
    private val contextRepository: CachedContextRepository,
) {
	companion object {
		const val PERSISTED_LAST_QUERIES_LIMIT = 10
	}

	suspend fun getSearchPreview(
        query: String,
        isAiSearchModeEnabled: Boolean
    ): SearchPreviewResponse? {
		// A null Api response returns null before any context or database lookup.
		val response = api.getSearchPreview(
            request = query,
            isAiSearchModeEnabled = isAiSearchModeEnabled
        ) ?: return null
		val contextSnapshot = contextRepository.getCachedContextSnapshot()
		// A null snapshot counts as offline.
		return if (contextSnapshot?.isOnlineContext() == true) {
			response
		} else {
			val map = databaseRepository.getDefaultShoppingList()
				?.products
				?.associate { it.id to it.quantity }
			// Products absent from the list keep their quantity: with the list {5→2}, product 5
			// gets 2 and product 7 is unchanged. A null product list stays null.
			val modifiedProductList = response.products?.map { productPreview ->
				productPreview.copy(
					quantity = map?.get(productPreview.id) ?: productPreview.quantity
				)
			}?.toMutableList()
			response.copy(products = modifiedProductList)
		}
	}

	suspend fun saveSearchQuery(query: String) {
		val item = LastQuery(query, currentDateProvider.millis())
		databaseRepository.persistLastQuery(item)
		// Runs after the insert, so the new query is included when trimming to the limit.
		databaseRepository.trimLastQueriesToSize(PERSISTED_LAST_QUERIES_LIMIT)
	}

	fun getLastQueriesLiveData(): LiveData<List<LastQuery>> {
		return databaseRepository.getLastQueriesLiveData()
	}

	suspend fun getLastQueries(): List<LastQuery> {
		return databaseRepository.getLastQueries() ?: emptyList()
	}

	suspend fun deleteAllSavedQueries() {
		databaseRepository.deleteAllLastQueries()
	}

	suspend fun deleteSavedQuery(value: String) {
		databaseRepository.deleteLastQuery(value)
	}
}
