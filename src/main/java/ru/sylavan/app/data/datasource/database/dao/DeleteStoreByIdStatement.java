/*
 * Supplies a reusable delete of the stores row whose id equals parameter 1;
 * StoreDao_Impl.deleteById binds that id as a long.
 */
package ru.sylavan.app.data.datasource.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteStoreByIdStatement extends SharedSQLiteStatement {
  public DeleteStoreByIdStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM stores WHERE id==?";
  }
}
