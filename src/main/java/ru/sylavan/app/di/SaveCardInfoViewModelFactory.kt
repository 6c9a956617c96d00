/*
 * Builds a SaveCardInfoViewModelDS for Koin around the UrlsInteractor resolved from the scope,
 * ignoring any caller parameters.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.url.UrlsInteractor
import ru.sylavan.app.presentation.payments.infobs.ds.SaveCardInfoViewModelDS

class SaveCardInfoViewModelFactory : Function2<Scope, ParametersHolder, SaveCardInfoViewModelDS> {

    companion object {
        /**
         * The factory is stateless, so one shared static instance is reused.
         */
        @JvmField
        val instance = SaveCardInfoViewModelFactory()
    }

    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveCardInfoViewModelDS =
        SaveCardInfoViewModelDS(scope.get<UrlsInteractor>())
}
