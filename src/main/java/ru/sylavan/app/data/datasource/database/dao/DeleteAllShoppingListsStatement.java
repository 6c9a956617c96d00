/*
 * Supplies a reusable SQL statement with no parameters that deletes every row of shoppingListTable
 * when executed.
 */
package ru.sylavan.app.data.datasource.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllShoppingListsStatement extends SharedSQLiteStatement {
  public DeleteAllShoppingListsStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE from shoppingListTable";
  }
}
