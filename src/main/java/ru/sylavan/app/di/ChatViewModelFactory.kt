/*
 * Creates a ChatViewModelDS from five dependencies resolved from the Koin scope and reads no
 * caller parameters. These include Android's ConnectivityManager, so it must be registered in the
 * graph alongside the chat and analytics interactors and VpnStatusRepository.
 */
package ru.sylavan.app.di

import android.net.ConnectivityManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.chat.ChatInteractor
import ru.sylavan.app.domain.repository.VpnStatusRepository
import ru.sylavan.app.presentation.chat.ds.ChatViewModelDS
import ru.sylavan.app.util.CurrentDateProvider

class ChatViewModelFactory : Function2<Scope, ParametersHolder, ChatViewModelDS> {

    companion object {
        /**
         * One shared, stateless instance, exposed as a static field.
         */
        @JvmField
        val instance = ChatViewModelFactory()
    }

    override fun invoke(scope: Scope, parameters: ParametersHolder): ChatViewModelDS =
        ChatViewModelDS(
            scope.get<ChatInteractor>(),
            scope.get<AnalyticsInteractor>(),
            scope.get<CurrentDateProvider>(),
            scope.get<ConnectivityManager>(),
            scope.get<VpnStatusRepository>()
        )
}
