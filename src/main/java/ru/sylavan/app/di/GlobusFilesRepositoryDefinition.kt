/*
 * Gives the files repository the Android context Koin was started with.
 */
package ru.sylavan.app.di

import org.koin.android.ext.koin.androidContext
import ru.sylavan.app.data.repository.GlobusFilesRepository

class GlobusFilesRepositoryDefinition : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, GlobusFilesRepository> {
    companion object {
        @JvmField
        val instance = GlobusFilesRepositoryDefinition()
    }
    /**
     * androidContext throws if Koin was started without an Android context, so this definition
     * depends on that startup step.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder) = GlobusFilesRepository(
        context = scope.androidContext(),
    )
}
