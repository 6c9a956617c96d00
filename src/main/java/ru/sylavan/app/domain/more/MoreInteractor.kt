/*
 * Fetches MoreData by delegating directly to Api, with no caching, mapping or error handling.
 */
package ru.sylavan.app.domain.more

import ru.sylavan.app.domain.model.more.MoreData
import ru.sylavan.app.domain.repository.Api

class MoreInteractor(private val api: Api) {

    suspend fun getMoreData(): MoreData {
        return api.getMoreData()
    }
}
