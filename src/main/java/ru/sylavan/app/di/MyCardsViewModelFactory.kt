/*
 * Builds a MyCardsViewModelDS for Koin from CardsInteractor and AnalyticsInteractor, both resolved
 * from the scope in constructor order. Any parameters the caller passes are ignored.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.card.CardsInteractor
import ru.sylavan.app.presentation.mycards.ds.MyCardsViewModelDS

class MyCardsViewModelFactory : Function2<Scope, ParametersHolder, MyCardsViewModelDS> {

    companion object {
        /**
         * One reusable instance, exposed as a static field for Java.
         */
        @JvmField
        val instance = MyCardsViewModelFactory()
    }

    override fun invoke(scope: Scope, parameters: ParametersHolder): MyCardsViewModelDS =
        MyCardsViewModelDS(
            scope.get<CardsInteractor>(),
            scope.get<AnalyticsInteractor>()
        )
}
