/*
 * Supplies a reusable delete that removes every shoppingListProductTable row of one list; the
 * caller binds that listId at index 1 before executing.
 */
package ru.sylavan.app.data.datasource.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteShoppingListProductsStatement extends SharedSQLiteStatement {
  public DeleteShoppingListProductsStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM shoppingListProductTable WHERE listId = ?";
  }
}
