/*
 * Stores and reads recent search queries in the lastQueries table for coroutine and LiveData
 * callers. Each write runs through CoroutinesRoom.execute and brackets its SQL with
 * beginTransaction, setTransactionSuccessful and endTransaction, so an exception before the
 * success mark rolls the change back. The shared trim and delete-all statements are acquired per
 * call and released in finally so they can be reused. Both reads order rows newest timestamp
 * first: getLastQueries runs once and can be cancelled, while getLastQueriesLiveData re-runs
 * whenever lastQueries is invalidated.
 */
package ru.sylavan.app.data.datasource.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ru.sylavan.app.domain.model.LastQuery;

public final class LastQueriesDao_Impl implements LastQueriesDao {
    /**
     * Database used by every method here, including the invalidation tracker behind the LiveData
     * query.
     */
    public final RoomDatabase __db;

    /**
     * Built once and reused for every insert; its SQL is INSERT OR REPLACE into lastQueries.
     */
    public final LastQueryInsertAdapter __insertAdapterOfLastQuery;

    public final DeleteAllLastQueriesStatement __preparedStmtOfDeleteAll;

    /**
     * Shared statement whose single parameter is how many of the newest rows to keep.
     */
    public final TrimLastQueriesStatement __preparedStmtOfTrimToSize;

    public LastQueriesDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfLastQuery = new LastQueryInsertAdapter(__db);
        this.__preparedStmtOfTrimToSize = new TrimLastQueriesStatement(__db);
        this.__preparedStmtOfDeleteAll = new DeleteAllLastQueriesStatement(__db);
    }

    /**
     * Inserts one query through the adapter inside a transaction; because the SQL is INSERT OR
     * REPLACE, a row that conflicts on a unique or primary key is replaced instead of making the
     * insert fail.
     */
    @Override
    public Object insert(final LastQuery lastQuery,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, (Callable<Unit>) () -> {
            __db.beginTransaction();
            try {
                __insertAdapterOfLastQuery.insert(lastQuery);
                __db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                __db.endTransaction();
            }
        }, continuation);
    }

    /**
     * Binds limit before the transaction begins. Example: timestamps 5, 4, 3, 2 with limit 2 keep
     * 5 and 4 and delete 3 and 2. A deleted row whose timestamp equals a kept one survives. Limit
     * 0 deletes every row, and in SQLite a negative LIMIT means no limit, so nothing is deleted.
     */
    @Override
    public Object trimToSize(final int limit, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, (Callable<Unit>) () -> {
            final SupportSQLiteStatement _stmt = __preparedStmtOfTrimToSize.acquire();
            _stmt.bindLong(1, limit);
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                __db.endTransaction();
                __preparedStmtOfTrimToSize.release(_stmt);
            }
        }, continuation);
    }

    /**
     * Empties lastQueries in one transaction and hands the shared statement back in finally, even
     * on failure.
     */
    @Override
    public Object deleteAll(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, (Callable<Unit>) () -> {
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
        }, continuation);
    }

    /**
     * Runs the select once outside a transaction, with a cancellation signal so a cancelled
     * coroutine can abort the query. An empty table gives an empty list. The cursor and the
     * acquired query are released in finally.
     */
    @Override
    public Object getLastQueries(final Continuation<? super List<LastQuery>> continuation) {
        final String _sql = "SELECT * FROM lastQueries ORDER BY timestamp DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, (Callable<List<LastQuery>>) () -> {
            final Cursor _cursor = DBUtil.query(__db, _statement, false);
            try {
                // Columns are looked up by name before the loop; a missing column throws instead
                // of reading the wrong index.
                final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
                final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                // The list is pre-sized to the row count, and a NULL value column becomes a null
                // value in LastQuery.
                final List<LastQuery> _result = new ArrayList<LastQuery>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final LastQuery _item;
                    final String _tmpValue;
                    if (_cursor.isNull(_cursorIndexOfValue)) {
                        _tmpValue = null;
                    } else {
                        _tmpValue = _cursor.getString(_cursorIndexOfValue);
                    }
                    final long _tmpTimestamp;
                    _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                    _item = new LastQuery(_tmpValue,_tmpTimestamp);
                    _result.add(_item);
                }
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        }, continuation);
    }

    /**
     * Returns LiveData that runs call when observed and again each time the invalidation tracker
     * reports a change to lastQueries. Every run reuses one acquired query, so call closes only
     * its cursor.
     */
    @Override
    public LiveData<List<LastQuery>> getLastQueriesLiveData() {
        final String _sql = "SELECT * FROM lastQueries ORDER BY timestamp DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[] {"lastQueries"}, new Callable<List<LastQuery>>() {
            @Override
            public List<LastQuery> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    final List<LastQuery> _result = new ArrayList<LastQuery>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final LastQuery _item;
                        final String _tmpValue;
                        if (_cursor.isNull(_cursorIndexOfValue)) {
                            _tmpValue = null;
                        } else {
                            _tmpValue = _cursor.getString(_cursorIndexOfValue);
                        }
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        _item = new LastQuery(_tmpValue,_tmpTimestamp);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The shared query is released only when the callable is finalized, because each
            // refresh reuses it.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * No type converters are needed to map LastQuery rows.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Deletes every row whose value equals the given string inside a transaction. The statement is
     * compiled on each call and is not a shared one.
     */
    @Override
    public Object delete(final String value, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, (Callable<Unit>) () -> {
            final SupportSQLiteStatement _stmt = __db.compileStatement("DELETE FROM lastQueries WHERE value = ?");
            _stmt.bindString(1, value);
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                __db.endTransaction();
            }
        }, continuation);
    }
}
