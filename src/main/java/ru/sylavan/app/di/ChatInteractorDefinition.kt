package ru.sylavan.app.di

import app.push4.MessagingService
import org.koin.core.definition.Definition
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.chat.ChatInteractor
import ru.sylavan.app.domain.chat.ChatTokenInteractor
import ru.sylavan.app.domain.repository.Api
import ru.sylavan.app.domain.repository.DatabaseRepository
import ru.sylavan.app.domain.repository.FilesRepository
import ru.sylavan.app.domain.repository.SocketApiRepository

/**
 * Seven dependencies are resolved in a single call. If any is missing from the container,
 * ChatInteractor creation fails, including the messaging service and both token
 * interactors.
 */
val ChatInteractorDefinition: Definition<ChatInteractor> = {
    ChatInteractor(
        socketRepository = this.get<SocketApiRepository>(),
        databaseRepository = this.get<DatabaseRepository>(),
        api = this.get<Api>(),
        filesRepository = this.get<FilesRepository>(),
        pushMessagingCenter = this.get<MessagingService>(),
        chatTokenInteractor = this.get<ChatTokenInteractor>(),
        userInteractor = this.get<AuthTokenInteractor>()
    )
}
