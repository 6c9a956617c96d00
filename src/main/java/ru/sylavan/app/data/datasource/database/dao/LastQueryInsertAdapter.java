/*
 * Maps a LastQuery onto an INSERT OR REPLACE into lastQueries, binding value to parameter 1 (NULL
 * when the value is null) and timestamp to parameter 2; LastQueriesDao_Impl.insert drives it
 * inside its transaction.
 */
package ru.sylavan.app.data.datasource.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import ru.sylavan.app.domain.model.LastQuery;

public final class LastQueryInsertAdapter extends EntityInsertionAdapter<LastQuery> {
  public LastQueryInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `lastQueries` (`value`,`timestamp`) VALUES (?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, LastQuery entity) {
    if (entity.getValue() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getValue());
    }
    statement.bindLong(2, entity.getTimestamp());
  }
}
