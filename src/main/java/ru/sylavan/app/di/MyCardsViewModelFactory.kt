package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as b_2
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.card.CardsInteractor
import ru.sylavan.app.presentation.mycards.ds.MyCardsViewModelDS

/**
 * Builds MyCardsViewModelDS from the scope's CardsInteractor and AnalyticsInteractor; nothing is
 * read from the caller's parameters.
 */
class MyCardsViewModelFactory : Function2<b_2, a_2, MyCardsViewModelDS> {

    companion object {
        @JvmField
        val instance = MyCardsViewModelFactory()
    }

    override fun invoke(scope: b_2, parameters: a_2): MyCardsViewModelDS =
        MyCardsViewModelDS(
            scope.get<CardsInteractor>(),
            scope.get<AnalyticsInteractor>()
        )
}
