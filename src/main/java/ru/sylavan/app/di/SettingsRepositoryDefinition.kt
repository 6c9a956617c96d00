/*
 * Builds SettingsRepositoryImpl from the in-memory Varioqub settings, ContextApi, the Android
 * Context and ConfigRepository.
 */
package ru.sylavan.app.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition
import ru.sylavan.app.data.datasource.api.context.ContextApi
import ru.sylavan.app.data.datasource.inmemory.VarioqubSettingsInMemory
import ru.sylavan.app.data.repository.SettingsRepositoryImpl
import ru.sylavan.app.domain.repository.ConfigRepository

/**
 * androidContext() throws unless Koin was started with an Android context, and the other three
 * dependencies come from unqualified bindings.
 */
val SettingsRepositoryDefinition: Definition<SettingsRepositoryImpl> = {
    SettingsRepositoryImpl(
        varioqubSettingsInMemory = this.get<VarioqubSettingsInMemory>(),
        contextApi = this.get<ContextApi>(),
        context = this.androidContext(),
        configRepository = this.get<ConfigRepository>()
    )
}
