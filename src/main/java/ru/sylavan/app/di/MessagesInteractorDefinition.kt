package ru.sylavan.app.di

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.messages.MessagesInteractor
import ru.sylavan.app.domain.repository.MessagesRepository

/**
 * Builds the messages interactor from the messages repository and the auth token interactor.
 */
class MessagesInteractorDefinition : Lambda<MessagesInteractor>(2), Function2<jo.b_2, go.a_2, MessagesInteractor> {

    companion object {
        @JvmField
        val instance = MessagesInteractorDefinition()
    }

    /**
     * Both dependencies are resolved unqualified from the scope, so each type needs one unnamed
     * binding.
     */
    override fun invoke(scope: jo.b_2, parametersHolder: go.a_2) = MessagesInteractor(
        repository = scope.a<MessagesRepository>(null, null, MessagesRepository::class),
        tokenInteractor = scope.a<AuthTokenInteractor>(null, null, AuthTokenInteractor::class),
    )
}
