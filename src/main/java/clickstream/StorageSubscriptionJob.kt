/*
 * Streams stored events from the repository's storage, maps each emission to an events package on
 * the IO dispatcher, then hands it to the report sender, suspending until the flow ends.
 */
package clickstream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Подписка на хранилище: сохранённые события преобразуются в пакет и отправляются
 */
internal class StorageSubscriptionJob(
    private val repository: AnalyticsRepositoryImpl
) {
    suspend fun subscribeToStorage() = repository.storage.observe()
        .map { repository.mapper.toEventsPackage(it) }
        .flowOn(Dispatchers.IO)
        .onEach { repository.reportSender.send(it) }
        .collect()
}
