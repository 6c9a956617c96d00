/*
 * Writes one FavoriteRecipeId as a favoriteRecipesIds row, binding id, userId and timestamp to
 * placeholders 1 to 3 in the query's column order.
 */
package ru.sylavan.app.data.datasource.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import ru.sylavan.app.domain.model.FavoriteRecipeId;

public final class FavoriteRecipeIdInsertionAdapter extends EntityInsertionAdapter {
  public FavoriteRecipeIdInsertionAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    // There is no nullif here, unlike the context adapter, so an id of 0 is stored as the value 0.
    return "INSERT OR REPLACE INTO `favoriteRecipesIds` (`id`,`userId`,`timestamp`) VALUES (?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, Object o) {
    final FavoriteRecipeId value = (FavoriteRecipeId) o;
    stmt.bindLong(1, (long) value.getId());
    stmt.bindLong(2, value.getUserId());
    stmt.bindLong(3, value.getTimestamp());
  }
}
