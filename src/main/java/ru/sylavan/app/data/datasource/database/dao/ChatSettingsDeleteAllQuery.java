/*
 * Supplies the single reusable statement that deletes every row of chatSettingsTable, which
 * ChatSettingsDao_Impl acquires and releases around each delete.
 */
package ru.sylavan.app.data.datasource.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ChatSettingsDeleteAllQuery extends SharedSQLiteStatement {
  public ChatSettingsDeleteAllQuery(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM chatSettingsTable";
    return _query;
  }
}
