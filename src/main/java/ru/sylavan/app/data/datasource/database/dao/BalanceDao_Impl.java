/*
 * Stores and reads a single Balance record in the SQLite table balanceTable through Room. Writes
 * go through three statement holders built once in the constructor and kept for the life of the
 * object: an insert-or-replace adapter that maps the four Balance fields to parameters, a
 * delete-by-id adapter, and a shared delete-everything statement. Each write runs inside
 * CoroutinesRoom.execute with an explicit begin, mark-successful and end sequence, so a failure
 * leaves the table unchanged. Reads come in two forms, an observable LiveData and a one-shot
 * suspending call, and both turn the first row into a Balance or yield null when the table is
 * empty.
 */
package ru.sylavan.app.data.datasource.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;

import java.time.OffsetDateTime;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ru.sylavan.app.domain.converters.BalanceTimestampConverter;
import ru.sylavan.app.domain.model.Balance;

public final class BalanceDao_Impl implements BalanceDao {

    /**
     * Room database shared by every statement here, and the source of the transaction calls and of
     * the invalidation tracker that drives getBalanceLiveData.
     */
    public final RoomDatabase database;
    public final EntityInsertionAdapter<Balance> insertAdapter;
    public final BalanceDeleteAdapter deleteAdapter;
    public final BalanceDeleteAllQuery deleteAllQuery;

    /**
     * Converts lastUpdated between OffsetDateTime and the text kept in the lastUpdated column; the
     * insert bind and both read paths use this one instance.
     */
    public final BalanceTimestampConverter timestampConverter = new BalanceTimestampConverter();

    public BalanceDao_Impl(final RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new EntityInsertionAdapter<Balance>(__db) {

            @Override
            public final String createQuery() {
                // Parameters 1 to 4 follow this column list in order; OR REPLACE means a row that
                // violates a unique or primary-key constraint is deleted and the new row written,
                // instead of the insert failing.
                return "INSERT OR REPLACE INTO `balanceTable` (`id`,`totalBonusBalance`,`charityBonusBalance`,`lastUpdated`) VALUES (?,?,?,?)";
            }

            @Override
            public final void bind(final SupportSQLiteStatement statement, final Balance entity) {
                // Each nullable field binds as SQL NULL when absent; for example Balance(id = 7,
                // totalBonusBalance = "120", charityBonusBalance = null, ...) binds 7, "120" and
                // NULL to parameters 1 to 3.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getId());
                }

                if (entity.getTotalBonusBalance() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getTotalBonusBalance());
                }

                if (entity.getCharityBonusBalance() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getCharityBonusBalance());
                }

                // The timestamp is stored as the text the converter produces; if the converter
                // yields null, parameter 4 gets NULL.
                final String _tmp = BalanceDao_Impl.this.timestampConverter.fromOffsetDateTime(entity.getLastUpdated());

                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp);
                }
            }
        };
        // The delete-by-id and delete-all statements live in their own classes and share this
        // database.
        this.deleteAdapter = new BalanceDeleteAdapter(__db);
        this.deleteAllQuery = new BalanceDeleteAllQuery(__db);
    }

    @Override
    public Object insert(final Balance data, final Continuation<? super Unit> continuation) {
        // Passing true asks Room to run the callable on its transaction dispatcher; the returned
        // Unit completes the suspending call through the continuation.
        return CoroutinesRoom.execute(database, true,
                new Callable<Unit>() {
                    @Override
                    public Unit call() throws Exception {
                        // The explicit transaction makes the insert atomic: endTransaction commits
                        // only if setTransactionSuccessful was reached, so an exception from the
                        // insert rolls it back and propagates to the calling coroutine.
                        database.beginTransaction();
                        try {
                            insertAdapter.insert(data);
                            database.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            database.endTransaction();
                        }
                    }
                }, continuation);
    }

    @Override
    public Object delete(final Balance data, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true,
                new Callable<Unit>() {
                    @Override
                    public Unit call() throws Exception {
                        database.beginTransaction();
                        try {
                            // Rows are matched by id alone; BalanceDeleteAdapter shows what a null
                            // id binds.
                            deleteAdapter.handle(data);
                            database.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            database.endTransaction();
                        }
                    }
                }, continuation);
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true,
                new Callable<Unit>() {
                    @Override
                    public Unit call() throws Exception {
                        // The shared statement is acquired before the transaction and released in
                        // the finally block after it ends, so the same compiled statement can be
                        // handed out again on the next deleteAll even if this one throws.
                        final SupportSQLiteStatement statement = deleteAllQuery.acquire();

                        database.beginTransaction();
                        try {
                            // Runs the DELETE statement
                            statement.executeUpdateDelete();
                            database.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            database.endTransaction();
                            deleteAllQuery.release(statement);
                        }
                    }
                }, continuation);
    }

    @Override
    public LiveData<Balance> getBalanceLiveData() {
        final String _sql = "SELECT * FROM balanceTable";
        // Acquired once and reused for every recomputation of the LiveData, so it is not released
        // after each query; release happens in finalize when the callable is collected.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

        // Room re-runs the callable whenever balanceTable is reported changed, so observers see
        // each insert, delete or deleteAll without polling.
        return database.getInvalidationTracker().createLiveData(
                new String[]{"balanceTable"},
                new Callable<Balance>() {
                    @Override
                    public Balance call() throws Exception {
                        final Cursor _cursor = DBUtil.query(database, _statement, false);

                        try {
                            // Columns are located by name, so the order produced by SELECT * does
                            // not matter; a missing column throws instead of reading the wrong
                            // field.
                            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                            final int _cursorIndexOfTotalBonusBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBonusBalance");
                            final int _cursorIndexOfCharityBonusBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "charityBonusBalance");
                            final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");

                            final Balance _result;

                            // Only the first row the cursor yields is read and any further rows
                            // are ignored; an empty table makes the result null, which observers
                            // receive as a null Balance.
                            if (_cursor.moveToFirst()) {
                                final Long id;
                                final String totalBonusBalance;
                                final String charityBonusBalance;
                                final OffsetDateTime lastUpdated;

                                if (_cursor.isNull(_cursorIndexOfId)) {
                                    id = null;
                                } else {
                                    id = _cursor.getLong(_cursorIndexOfId);
                                }

                                if (_cursor.isNull(_cursorIndexOfTotalBonusBalance)) {
                                    totalBonusBalance = null;
                                } else {
                                    totalBonusBalance = _cursor.getString(_cursorIndexOfTotalBonusBalance);
                                }

                                if (_cursor.isNull(_cursorIndexOfCharityBonusBalance)) {
                                    charityBonusBalance = null;
                                } else {
                                    charityBonusBalance = _cursor.getString(_cursorIndexOfCharityBonusBalance);
                                }

                                final String _tmp;

                                if (_cursor.isNull(_cursorIndexOfLastUpdated)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getString(_cursorIndexOfLastUpdated);
                                }

                                // A NULL lastUpdated column reaches the converter as null rather
                                // than being skipped.
                                lastUpdated = timestampConverter.toOffsetDateTime(_tmp);
                                _result = new Balance(id, totalBonusBalance, charityBonusBalance, lastUpdated);
                            } else {
                                _result = null;
                            }

                            return _result;
                        } finally {
                            // Only the cursor is closed here; the statement stays usable for the
                            // next change notification.
                            _cursor.close();
                        }
                    }

                    @Override
                    public void finalize() {
                        // Frees the pooled query once the LiveData's callable is no longer
                        // reachable.
                        _statement.release();
                    }
                });
    }

    @Override
    public Object getBalance(final Continuation<? super Balance> continuation) {
        final String _sql = "SELECT * FROM balanceTable";
        // Unlike the LiveData query, this statement serves a single call and is released in the
        // finally block below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

        // false means no transaction is opened for this read; the CancellationSignal lets Room
        // abort the query if the calling coroutine is cancelled.
        return CoroutinesRoom.execute(database,
                false, new CancellationSignal(),
                new Callable<Balance>() {
                    @Override
                    public Balance call() throws Exception {
                        final Cursor _cursor = DBUtil.query(database, _statement, false);

                        try {
                            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                            final int _cursorIndexOfTotalBonusBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBonusBalance");
                            final int _cursorIndexOfCharityBonusBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "charityBonusBalance");
                            final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");

                            final Balance _result;

                            // Same row mapping as getBalanceLiveData: the first row becomes a
                            // Balance and an empty table gives null.
                            if (_cursor.moveToFirst()) {
                                final Long id;
                                final String totalBonusBalance;
                                final String charityBonusBalance;
                                final OffsetDateTime lastUpdated;

                                if (_cursor.isNull(_cursorIndexOfId)) {
                                    id = null;
                                } else {
                                    id = _cursor.getLong(_cursorIndexOfId);
                                }

                                if (_cursor.isNull(_cursorIndexOfTotalBonusBalance)) {
                                    totalBonusBalance = null;
                                } else {
                                    totalBonusBalance = _cursor.getString(_cursorIndexOfTotalBonusBalance);
                                }

                                if (_cursor.isNull(_cursorIndexOfCharityBonusBalance)) {
                                    charityBonusBalance = null;
                                } else {
                                    charityBonusBalance = _cursor.getString(_cursorIndexOfCharityBonusBalance);
                                }

                                final String _tmp;

                                if (_cursor.isNull(_cursorIndexOfLastUpdated)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getString(_cursorIndexOfLastUpdated);
                                }

                                lastUpdated = timestampConverter.toOffsetDateTime(_tmp);
                                _result = new Balance(id, totalBonusBalance, charityBonusBalance, lastUpdated);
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

    /**
     * Empty because the converter is created directly as a field above, so no converter instances
     * need to be supplied to the database.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
