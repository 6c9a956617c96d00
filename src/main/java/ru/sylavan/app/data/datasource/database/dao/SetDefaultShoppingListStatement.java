/*
 * Supplies a reusable update that sets isDefault to 1 on rows whose shoppingListId equals
 * parameter 1 and to 0 on all others, so an unmatched id leaves no default list.
 */
package ru.sylavan.app.data.datasource.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SetDefaultShoppingListStatement extends SharedSQLiteStatement {
  public SetDefaultShoppingListStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "UPDATE shoppingListTable SET isDefault = CASE WHEN shoppingListId = ? THEN 1 ELSE 0 END";
  }
}
