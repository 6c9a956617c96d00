/*
 * Exposes CartDao from the container's GlobusRoomDatabase, so that database type must be
 * resolvable.
 */
package ru.sylavan.app.di

import org.koin.core.definition.Definition
import ru.sylavan.app.data.datasource.database.dao.CartDao
import ru.sylavan.app.data.datasource.database.GlobusRoomDatabase

val CartDaoDefinition: Definition<CartDao> = {
    this.get<GlobusRoomDatabase>().cartDao()
}
