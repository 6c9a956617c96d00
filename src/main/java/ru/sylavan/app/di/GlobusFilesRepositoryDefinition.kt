package ru.sylavan.app.di

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import ru.sylavan.app.data.repository.GlobusFilesRepository

/**
 * Provides the files repository, which depends only on the context taken from the scope.
 */
class GlobusFilesRepositoryDefinition : Lambda<GlobusFilesRepository>(2), Function2<jo.b_2, go.a_2, GlobusFilesRepository> {
    companion object {
        @JvmField
        val instance = GlobusFilesRepositoryDefinition()
    }
    override fun invoke(scope: jo.b_2, parametersHolder: go.a_2) = GlobusFilesRepository(
        context = cc.b_2.b(scope),
    )
}
