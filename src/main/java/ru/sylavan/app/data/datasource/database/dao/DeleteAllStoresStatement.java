/*
 * Supplies a reusable statement that empties the stores table; StoreDao_Impl.deleteAll acquires,
 * executes and releases it inside a transaction.
 */
package ru.sylavan.app.data.datasource.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllStoresStatement extends SharedSQLiteStatement {
  public DeleteAllStoresStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM stores";
  }
}
