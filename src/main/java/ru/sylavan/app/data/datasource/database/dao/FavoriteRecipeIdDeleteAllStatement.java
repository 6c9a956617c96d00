/*
 * Supplies the statement that removes every row of favoriteRecipesIds; FavoriteRecipeIdDao_Impl
 * acquires it, runs it and releases it in deleteAll.
 */
package ru.sylavan.app.data.datasource.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class FavoriteRecipeIdDeleteAllStatement extends SharedSQLiteStatement {
  public FavoriteRecipeIdDeleteAllStatement(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM favoriteRecipesIds";
  }
}
