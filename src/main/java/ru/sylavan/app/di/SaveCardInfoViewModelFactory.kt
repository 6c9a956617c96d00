package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as b_2
import ru.sylavan.app.domain.url.UrlsInteractor
import ru.sylavan.app.presentation.payments.infobs.ds.SaveCardInfoViewModelDS

/**
 * Builds SaveCardInfoViewModelDS from the scope's UrlsInteractor; parameters are unused.
 */
class SaveCardInfoViewModelFactory : Function2<b_2, a_2, SaveCardInfoViewModelDS> {

    companion object {
        @JvmField
        val instance = SaveCardInfoViewModelFactory()
    }

    /**
     * No caller parameters are read, so callers may pass an empty list.
     */
    override fun invoke(scope: b_2, parameters: a_2): SaveCardInfoViewModelDS =
        SaveCardInfoViewModelDS(scope.get<UrlsInteractor>())
}
