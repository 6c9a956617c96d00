/*
 * Hands out ChatSettingsDao from GlobusRoomDatabase, the same database type that every DAO
 * definition here resolves.
 */
package ru.sylavan.app.di

import org.koin.core.definition.Definition
import ru.sylavan.app.data.datasource.database.dao.ChatSettingsDao
import ru.sylavan.app.data.datasource.database.GlobusRoomDatabase

val ChatSettingsDaoDefinition: Definition<ChatSettingsDao> = {
    this.get<GlobusRoomDatabase>().chatSettingsDao()
}
