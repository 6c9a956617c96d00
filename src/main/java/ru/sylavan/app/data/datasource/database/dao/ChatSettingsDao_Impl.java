/*
 * Stores and reads chat settings in chatSettingsTable through Room suspend functions. An insertion
 * adapter built in the constructor turns the two string lists and the two LocalDateTime fields
 * into column values through a shared ChatSettingsConverters instance, and the read path turns
 * them back with that same instance. Deleting runs a shared DELETE statement that clears the whole
 * table. Writes run as transactions through CoroutinesRoom, and the read returns one row or null.
 */
package ru.sylavan.app.data.datasource.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import java.time.LocalDateTime;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import ru.sylavan.app.domain.converters.ChatSettingsConverters;
import ru.sylavan.app.domain.model.socket.chat.ChatSettings;

import kotlin.coroutines.Continuation;

public final class ChatSettingsDao_Impl implements ChatSettingsDao {
  public final RoomDatabase database;

  /**
   * Used both when binding and when reading, so what insert writes and what getChatSettings reads
   * depend on the same pair of conversion methods.
   */
  public final ChatSettingsConverters __settingsConverters = new ChatSettingsConverters();

  /**
   * Anonymous, because its binding needs the converter field of this DAO.
   */
  public final EntityInsertionAdapter insertAdapter;

  /**
   * Holds the reusable DELETE statement. It is acquired and released around each call to
   * deleteChatSettings.
   */
  public final ChatSettingsDeleteAllQuery deleteAllQuery;

  public ChatSettingsDao_Impl(RoomDatabase database) {
    this.database = database;
    // OR REPLACE lets a row with an id that is already stored take the old row's place instead of
    // failing.
    this.insertAdapter = new EntityInsertionAdapter(database) {
      @Override
      public final String createQuery() {
        return "INSERT OR REPLACE INTO `chatSettingsTable` (`id`,`filesExt`,`filesMIMETypes`,`filesCount`,`fileSize`,`workingTimeStart`,`workingTimeEnd`,`allDayWorking`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public final void bind(SupportSQLiteStatement statement, Object item) {
        final ChatSettings entity = (ChatSettings) item;
        // The id is a primitive long and is always bound as a number.
        statement.bindLong(1, entity.getId());
        // The converter decides how a file-type list becomes one string. A null result is bound as
        // NULL.
        final String _tmp = __settingsConverters.fromFileTypesList(entity.getFilesExt());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = __settingsConverters.fromFileTypesList(entity.getFilesMIMETypes());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        // Count and size are primitives, bound without null checks.
        statement.bindLong(4, entity.getFilesCount());
        statement.bindLong(5, entity.getFileSize());
        // The converter turns each LocalDateTime into a Long, and a null result leaves the column
        // NULL.
        final Long _tmp_2 = __settingsConverters.fromLocalDateTime(entity.getWorkingTimeStart());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_2);
        }
        final Long _tmp_3 = __settingsConverters.fromLocalDateTime(entity.getWorkingTimeEnd());
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_3);
        }
        final int _tmp_4;
        // Stored as 1 or 0, and read back as true for any nonzero value.
        _tmp_4 = entity.getAllDayWorking() ? 1 : 0;
        statement.bindLong(8, _tmp_4);
      }
    };
    this.deleteAllQuery = new ChatSettingsDeleteAllQuery(database);
  }

  /**
   * Inserts or replaces one settings row inside a transaction. An exception from the adapter skips
   * setTransactionSuccessful, so endTransaction rolls the change back.
   */
  @Override
  public Object insert(final ChatSettings settings, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public final Unit call() throws Exception {
        database.beginTransaction();
        try {
          insertAdapter.insert(settings);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Removes every row of chatSettingsTable. An already empty table is not an error.
   */
  @Override
  public Object deleteChatSettings(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public final Unit call() throws Exception {
        // The statement is acquired before the transaction starts and released in the finally
        // block only after endTransaction, so it is returned to the shared holder even if the
        // delete throws.
        final SupportSQLiteStatement _stmt = deleteAllQuery.acquire();
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteAllQuery.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Reads the settings row, or null when the table is empty.
   */
  @Override
  public Object getChatSettings(Continuation<? super ChatSettings> continuation) {
    // The query has no WHERE or ORDER BY, so if several rows exist, which one comes first is not
    // fixed by the query. Only that first row is mapped.
    final String _sql = "SELECT * FROM chatSettingsTable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<ChatSettings>() {
      @Override
      public final ChatSettings call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFilesExt = CursorUtil.getColumnIndexOrThrow(_cursor, "filesExt");
          final int _cursorIndexOfFilesMIMETypes = CursorUtil.getColumnIndexOrThrow(_cursor, "filesMIMETypes");
          final int _cursorIndexOfFilesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "filesCount");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
          final int _cursorIndexOfWorkingTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "workingTimeStart");
          final int _cursorIndexOfWorkingTimeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "workingTimeEnd");
          final int _cursorIndexOfAllDayWorking = CursorUtil.getColumnIndexOrThrow(_cursor, "allDayWorking");
          final ChatSettings _result;
          // moveToFirst is false on an empty table, which leads to the null result.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            // Read without an isNull check, so a NULL id would come back as 0. The same holds for
            // filesCount, fileSize and allDayWorking.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final List<String> _tmpFilesExt;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFilesExt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfFilesExt);
            }
            // The converter receives null when the column is NULL, and whatever list or null it
            // returns is passed on as is.
            _tmpFilesExt = __settingsConverters.toFileTypesList(_tmp_1);
            final List<String> _tmpFilesMIMETypes;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFilesMIMETypes)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfFilesMIMETypes);
            }
            _tmpFilesMIMETypes = __settingsConverters.toFileTypesList(_tmp_2);
            final int _tmpFilesCount;
            _tmpFilesCount = _cursor.getInt(_cursorIndexOfFilesCount);
            final long _tmpFileSize;
            _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
            final LocalDateTime _tmpWorkingTimeStart;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfWorkingTimeStart)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfWorkingTimeStart);
            }
            // A NULL column passes a null Long to the converter rather than 0, so the converter
            // can tell an absent time from a stored one.
            _tmpWorkingTimeStart = __settingsConverters.toLocalDateTime(_tmp_3);
            final LocalDateTime _tmpWorkingTimeEnd;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfWorkingTimeEnd)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfWorkingTimeEnd);
            }
            _tmpWorkingTimeEnd = __settingsConverters.toLocalDateTime(_tmp_4);
            final boolean _tmpAllDayWorking;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfAllDayWorking);
            _tmpAllDayWorking = _tmp_5 != 0;
            _result = new ChatSettings(_tmpId,_tmpFilesExt,_tmpFilesMIMETypes,_tmpFilesCount,_tmpFileSize,_tmpWorkingTimeStart,_tmpWorkingTimeEnd,_tmpAllDayWorking);
          } else {
            // A null result tells the caller that no settings have been stored yet.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns an empty list even though this DAO uses ChatSettingsConverters, because it creates
   * that instance itself rather than having one supplied.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }
}
