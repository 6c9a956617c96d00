/*
 * Assembles a LogoutInteractor from ten collaborators pulled out of the Koin scope. They are the
 * auth-token, user, balance, cards, cart and messages interactors, the Api repository, the
 * push-token interactor, the cart helper and the push MessagingService.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.PushTokenInteractor
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.balance.BalanceInteractor
import ru.sylavan.app.domain.card.CardsInteractor
import ru.sylavan.app.domain.logout.LogoutInteractor
import ru.sylavan.app.domain.messages.MessagesInteractor
import ru.sylavan.app.domain.repository.Api
import ru.sylavan.app.domain.shoppinglist.CartInteractor
import ru.sylavan.app.domain.user.UserInteractor
import ru.sylavan.app.presentation.CartManageHelper
import app.push4.MessagingService

object LogoutInteractorProvider : Function2<Scope, ParametersHolder, LogoutInteractor> {
    /**
     * Arguments are evaluated left to right. If any of the ten definitions is missing, Koin throws
     * before the interactor is constructed, and none of the later lookups run.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ) = LogoutInteractor(
        scope.get<AuthTokenInteractor>(),
        scope.get<UserInteractor>(),
        scope.get<BalanceInteractor>(),
        scope.get<Api>(),
        scope.get<PushTokenInteractor>(),
        scope.get<CartManageHelper>(),
        scope.get<CardsInteractor>(),
        scope.get<MessagingService>(),
        scope.get<CartInteractor>(),
        scope.get<MessagesInteractor>(),
    )
}
