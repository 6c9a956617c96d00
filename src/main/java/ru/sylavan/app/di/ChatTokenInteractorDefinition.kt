/*
 * Builds ChatTokenInteractor from ConfigRepository alone, and ChatInteractor's definition in turn
 * resolves this interactor.
 */
package ru.sylavan.app.di

import org.koin.core.definition.Definition
import ru.sylavan.app.domain.chat.ChatTokenInteractor
import ru.sylavan.app.domain.repository.ConfigRepository

val ChatTokenInteractorDefinition: Definition<ChatTokenInteractor> = {
    ChatTokenInteractor(
        configRepository = this.get<ConfigRepository>()
    )
}
