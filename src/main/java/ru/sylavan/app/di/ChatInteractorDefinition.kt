package ru.sylavan.app.di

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
 * ChatInteractor creation fails, including the messaging service of type dy.b_2 and both token
 * interactors.
 */
val ChatInteractorDefinition: Definition<ChatInteractor> = {
    ChatInteractor(
        socketApiRepository = this.get<SocketApiRepository>(),
        messagesAndroidDatabaseRepository = this.get<DatabaseRepository>(),
        api = this.get<Api>(),
        filesRepository = this.get<FilesRepository>(),
        messagingService = this.get<dy.b_2>(),
        chatTokenInteractor = this.get<ChatTokenInteractor>(),
        authTokenInteractor = this.get<AuthTokenInteractor>()
    )
}
