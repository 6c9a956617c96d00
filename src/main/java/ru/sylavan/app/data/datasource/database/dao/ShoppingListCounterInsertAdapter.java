/*
 * Writes an AuthUserShoppingListCounter into authorizedUserShoppingListCounterTable with INSERT OR
 * REPLACE, binding key to parameter 1 and counter to parameter 2 as longs; a row that conflicts on
 * a unique or primary key is replaced rather than rejected.
 */
package ru.sylavan.app.data.datasource.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import ru.sylavan.app.domain.model.AuthUserShoppingListCounter;

public final class ShoppingListCounterInsertAdapter extends EntityInsertionAdapter<AuthUserShoppingListCounter> {
  public ShoppingListCounterInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `authorizedUserShoppingListCounterTable` (`key`,`counter`) VALUES (?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, AuthUserShoppingListCounter entity) {
    statement.bindLong(1, entity.getKey());
    statement.bindLong(2, entity.getCounter());
  }
}
