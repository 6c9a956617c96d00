/*
 * Provides FavoriteRecipeIdDao through the database accessor favoriteRecipesIdsDao, whose name
 * differs from the DAO type it returns.
 */
package ru.sylavan.app.di

import org.koin.core.definition.Definition
import ru.sylavan.app.data.datasource.database.dao.FavoriteRecipeIdDao
import ru.sylavan.app.data.datasource.database.GlobusRoomDatabase

val FavoriteRecipesIdsDaoDefinition: Definition<FavoriteRecipeIdDao> = {
    this.get<GlobusRoomDatabase>().favoriteRecipesIdsDao()
}
