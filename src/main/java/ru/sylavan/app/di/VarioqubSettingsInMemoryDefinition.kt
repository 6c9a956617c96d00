/*
 * Creates VarioqubSettingsInMemory with no dependencies, and SettingsRepositoryImpl's definition
 * resolves it.
 */
package ru.sylavan.app.di

import org.koin.core.definition.Definition
import ru.sylavan.app.data.datasource.inmemory.VarioqubSettingsInMemory

val VarioqubSettingsInMemoryDefinition: Definition<VarioqubSettingsInMemory> = {
    VarioqubSettingsInMemory()
}
