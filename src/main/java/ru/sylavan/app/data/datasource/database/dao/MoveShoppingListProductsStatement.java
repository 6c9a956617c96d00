/*
 * Supplies a reusable update that moves every shoppingListProductTable row of one list to another;
 * bind the target listId at 1 and the source at 2.
 */
package ru.sylavan.app.data.datasource.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MoveShoppingListProductsStatement extends SharedSQLiteStatement {
  public MoveShoppingListProductsStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "UPDATE shoppingListProductTable SET listId=? WHERE listId = ?";
  }
}
