package ru.sylavan.app.di

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import ru.sylavan.app.data.repository.GlobusDataNavigationRepository

/**
 * Provides the navigation repository. It has no dependencies and needs no caller parameters.
 */
class GlobusDataNavigationRepositoryDefinition :
    Lambda<GlobusDataNavigationRepository>(2), Function2<jo.b_2, go.a_2, GlobusDataNavigationRepository> {
    companion object {
        @JvmField
        val instance = GlobusDataNavigationRepositoryDefinition()
    }
    override fun invoke(scope: jo.b_2, parametersHolder: go.a_2) = GlobusDataNavigationRepository()
}
