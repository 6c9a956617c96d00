package ru.sylavan.app

import android.app.Application
import android.content.Context
import app.deeplink.AppStore
import app.di.ModuleDefinition
import app.di.ServicesModule
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.sylavan.app.di.appModule
import ru.sylavan.app.di.interactorModule
import ru.sylavan.app.di.viewModelModule

/**
 * Gathers the app's Koin modules: the app graph, interactors, view models and the platform
 * services, which get the push callbacks of the application.
 */
class AppModule(
    private val context: Context,
    private val isUserLoggedInFunc: () -> Boolean,
    private val markPushStatusDeliveredFunc: (String, String?, String?) -> Unit,
    private val sendPushTokenFunc: () -> Unit,
) {

    fun module(): Module = module {
        // What androidContext() and androidApplication() resolve.
        single<Context> { context }
        single<Application> { context as Application }
        includes(
            appModule,
            interactorModule,
            viewModelModule,
            ServicesModule(
                appStore = APP_STORE,
                isInitializedCb = isUserLoggedInFunc,
                sendMessageCb = markPushStatusDeliveredFunc,
                handleMessageOpeningCb = sendPushTokenFunc,
            ),
            module { ModuleDefinition(0, APP_STORE)(this) },
        )
    }

    companion object {
        // The store this build is published to; crash reports carry its name.
        val APP_STORE = AppStore.PLAYMARKET
    }
}
