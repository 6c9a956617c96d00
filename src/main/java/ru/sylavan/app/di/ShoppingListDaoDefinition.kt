/*
 * Provides ShoppingListDao from GlobusRoomDatabase, and resolution fails if the database binding
 * is missing.
 */
package ru.sylavan.app.di

import org.koin.core.definition.Definition
import ru.sylavan.app.data.datasource.database.GlobusRoomDatabase
import ru.sylavan.app.data.datasource.database.dao.ShoppingListDao

val ShoppingListDaoDefinition: Definition<ShoppingListDao> = {
    this.get<GlobusRoomDatabase>().shoppingListDao()
}
