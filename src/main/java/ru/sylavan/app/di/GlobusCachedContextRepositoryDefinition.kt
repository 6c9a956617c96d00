package ru.sylavan.app.di

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import ru.sylavan.app.data.repository.GlobusCachedContextRepository
import ru.sylavan.app.domain.repository.DatabaseRepository

/**
 * Provides the cached context repository, backed by the database repository from the scope.
 */
class GlobusCachedContextRepositoryDefinition :
    Lambda<GlobusCachedContextRepository>(2), Function2<jo.b_2, go.a_2, GlobusCachedContextRepository> {
    companion object {
        @JvmField
        val instance = GlobusCachedContextRepositoryDefinition()
    }
    /**
     * DatabaseRepository must have a single unnamed binding, or resolution fails.
     */
    override fun invoke(scope: jo.b_2, parametersHolder: go.a_2) = GlobusCachedContextRepository(
        dbRepository = scope.a<DatabaseRepository>(null, null, DatabaseRepository::class),
    )
}
