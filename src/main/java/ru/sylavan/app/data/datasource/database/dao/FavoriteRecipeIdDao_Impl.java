/*
 * Stores and queries favourite recipe ids per user in the favoriteRecipesIds table. Writes run as
 * suspending transactions through CoroutinesRoom, using the shared insert adapter, the shared
 * delete-all statement, or an IN statement built on each call. Reads map each row to
 * FavoriteRecipeId by column name. The per-user query exists in two forms: a one-shot suspending
 * call and a LiveData that the invalidation tracker refreshes whenever favoriteRecipesIds changes.
 */
package ru.sylavan.app.data.datasource.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;


import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import ru.sylavan.app.domain.model.FavoriteRecipeId;

import kotlin.coroutines.Continuation;

public final class FavoriteRecipeIdDao_Impl implements FavoriteRecipeIdDao {
  public final RoomDatabase __db;

  /**
   * Shared by every insert; its insert-or-replace query overwrites any row with the same id.
   */
  public final FavoriteRecipeIdInsertionAdapter __insertionAdapterOfFavoriteRecipeId;

  public final FavoriteRecipeIdDeleteAllStatement __preparedStmtOfDeleteAll;

  /**
   * The adapter and the delete statement are built once from the same database and reused by all
   * later calls.
   */
  public FavoriteRecipeIdDao_Impl(RoomDatabase database) {
    this.__db = database;
    this.__insertionAdapterOfFavoriteRecipeId = new FavoriteRecipeIdInsertionAdapter(database);
    this.__preparedStmtOfDeleteAll = new FavoriteRecipeIdDeleteAllStatement(database);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction and released in finally, so the shared statement is
        // returned even if the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteIds(final List<Integer> ids, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Example: for ids [3, 7, 9], appendPlaceholders writes three comma-separated question
        // marks, giving IN (?,?,?). The loop below then binds 3, 7 and 9 to indexes 1 to 3.
        StringBuilder _stringBuilder = new StringBuilder("DELETE FROM favoriteRecipesIds WHERE id IN (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The SQL text depends on the list size, so this statement is compiled on every call
        // instead of being taken from a shared one.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Integer _item : ids) {
          // A null element is bound as NULL, which matches no row, because an IN comparison
          // against NULL is never true.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item.intValue());
          }
          _argIndex++;
        }
        // Binding happens before the transaction opens; only the delete itself runs inside it.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAllIdsByUser(final long userId,
      final Continuation<? super List<FavoriteRecipeId>> continuation) {
    // With a bound number and no wildcard characters, LIKE compares text forms, so userId 42
    // matches rows whose userId reads 42. Rows come back with the largest timestamp first.
    final String _sql = "SELECT * FROM favoriteRecipesIds WHERE userId LIKE (?) ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Runs outside a transaction context; the cancellation signal lets a cancelled coroutine stop
    // the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FavoriteRecipeId>>() {
      @Override
      public List<FavoriteRecipeId> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          // Capacity is set to the row count so the list is sized once; an empty result gives an
          // empty list, never null.
          final List<FavoriteRecipeId> _result = new ArrayList<FavoriteRecipeId>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FavoriteRecipeId _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            // Arguments are positional: id, then user id, then timestamp.
            _item = new FavoriteRecipeId(_tmpId,_tmpUserId,_tmpTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<FavoriteRecipeId>> getAllIdsByUserLiveData(final long userId) {
    final String _sql = "SELECT * FROM favoriteRecipesIds WHERE userId LIKE (?) ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // The invalidation tracker runs this callable again after each change to favoriteRecipesIds,
    // so the LiveData re-emits the full, re-sorted list.
    return __db.getInvalidationTracker().createLiveData(new String[] {"favoriteRecipesIds"}, new Callable<List<FavoriteRecipeId>>() {
      @Override
      public List<FavoriteRecipeId> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final List<FavoriteRecipeId> _result = new ArrayList<FavoriteRecipeId>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FavoriteRecipeId _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item = new FavoriteRecipeId(_tmpId,_tmpUserId,_tmpTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because the bound query object must survive for later
          // re-runs; it is released in finalize instead.
          _cursor.close();
        }
      }

      @Override
      public final void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getFavoriteRecipeId(final int id,
      final Continuation<? super FavoriteRecipeId> continuation) {
    // Uses the same text-form LIKE comparison as the per-user query.
    final String _sql = "SELECT * FROM favoriteRecipesIds WHERE id LIKE (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FavoriteRecipeId>() {
      @Override
      public FavoriteRecipeId call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final FavoriteRecipeId _result;
          // Only the first matching row is mapped, and no match gives null.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _result = new FavoriteRecipeId(_tmpId,_tmpUserId,_tmpTimestamp);
          } else {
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

  @Override
  public Object insert(final FavoriteRecipeId favoriteRecipeId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Insert-or-replace: inserting an existing id overwrites that row's userId and
          // timestamp.
          __insertionAdapterOfFavoriteRecipeId.insert(favoriteRecipeId);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }
}
