/*
 * Stores and reads a CardDt, made of a number and a display number, in the SQLite table cardTable
 * through Room. Writes use a CardInsertAdapter and a shared CardDeleteAllQuery, created once in
 * the constructor, each run inside CoroutinesRoom.execute with an explicit begin, mark-successful
 * and end sequence. replaceCard runs the interface's own default body inside Room's
 * withTransaction, so its steps commit or roll back together. Reads offer an observable LiveData
 * and a one-shot suspending call, both mapping the first row to a CardDt or returning null on an
 * empty table.
 */
package ru.sylavan.app.data.datasource.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ru.sylavan.app.domain.model.card.CardDt;


public final class CardDao_Impl implements CardDao {
    /**
     * Shared by the adapters, the transactions and the invalidation tracker used for
     * getCardLiveData.
     */
    public final RoomDatabase database;

    public final CardInsertAdapter insertAdapter;

    public final CardDeleteAllQuery deleteAllQuery;

    public CardDao_Impl(final RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new CardInsertAdapter(__db);
        this.deleteAllQuery = new CardDeleteAllQuery(__db);
    }

    @Override
    public Object insert(final CardDt data,
                         final Continuation<? super Unit> continuation) {
        // The true flag runs the callable on Room's transaction dispatcher; endTransaction commits
        // only after setTransactionSuccessful, so a failing insert leaves cardTable unchanged.
        return CoroutinesRoom.execute(database, true,
                new Callable<Unit>() {
                    @Override
                    public Unit call() throws Exception {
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
    public Object replaceCard(final CardDt card,
                              final Continuation<? super Unit> continuation) {
        // Replaces the stored card within a single database transaction
        return RoomDatabaseKt.withTransaction(database, __cont -> CardDao.DefaultImpls.replaceCard(CardDao_Impl.this, card, __cont), continuation);
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true,
                new Callable<Unit>() {
                    @Override
                    public Unit call() throws Exception {
                        // Acquired before and released after the transaction, in the finally
                        // block, so the shared statement returns to the pool even if the delete
                        // throws.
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
    public LiveData<CardDt> getCardLiveData() {
        final String _sql = "SELECT * FROM cardTable";
        // Kept for the lifetime of the LiveData and reused on each re-query; it is released only
        // in finalize below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

        // Observers get a fresh CardDt whenever cardTable changes, for example after insert,
        // deleteAll or replaceCard.
        return database.getInvalidationTracker().createLiveData(
                new String[]{"cardTable"},
                new Callable<CardDt>() {
                    @Override
                    public CardDt call() throws Exception {
                        final Cursor _cursor = DBUtil.query(database, _statement, false);

                        try {
                            // Looked up by name, so column order in SELECT * is irrelevant; a
                            // missing column throws.
                            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
                            final int _cursorIndexOfDisplayNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "displayNumber");

                            final CardDt _result;

                            // Only the first row is read; an empty table yields null, so observers
                            // must handle a missing card.
                            if (_cursor.moveToFirst()) {
                                final String number;
                                final String displayNumber;

                                if (_cursor.isNull(_cursorIndexOfNumber)) {
                                    number = null;
                                } else {
                                    number = _cursor.getString(_cursorIndexOfNumber);
                                }

                                if (_cursor.isNull(_cursorIndexOfDisplayNumber)) {
                                    displayNumber = null;
                                } else {
                                    displayNumber = _cursor.getString(_cursorIndexOfDisplayNumber);
                                }

                                // Either field may be null here when its stored column is NULL.
                                _result = new CardDt(number, displayNumber);
                            } else {
                                _result = null;
                            }

                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }

                    @Override
                    public void finalize() {
                        _statement.release();
                    }
                });
    }

    @Override
    public Object getCard(final Continuation<? super CardDt> continuation) {
        final String _sql = "SELECT * FROM cardTable";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

        // No transaction is opened for this read; the CancellationSignal lets Room stop the query
        // when the caller is cancelled.
        return CoroutinesRoom.execute(database,
                false, new CancellationSignal(),
                new Callable<CardDt>() {
                    @Override
                    public CardDt call() throws Exception {
                        final Cursor _cursor = DBUtil.query(database, _statement, false);

                        try {
                            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
                            final int _cursorIndexOfDisplayNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "displayNumber");

                            final CardDt _result;

                            // Same mapping as getCardLiveData: the first row, or null on an empty
                            // table.
                            if (_cursor.moveToFirst()) {
                                final String number;
                                final String displayNumber;

                                if (_cursor.isNull(_cursorIndexOfNumber)) {
                                    number = null;
                                } else {
                                    number = _cursor.getString(_cursorIndexOfNumber);
                                }

                                if (_cursor.isNull(_cursorIndexOfDisplayNumber)) {
                                    displayNumber = null;
                                } else {
                                    displayNumber = _cursor.getString(_cursorIndexOfDisplayNumber);
                                }

                                _result = new CardDt(number, displayNumber);
                            } else {
                                _result = null;
                            }

                            return _result;
                        } finally {
                            _cursor.close();
                            // Released here because this statement serves a single call, unlike
                            // the LiveData one.
                            _statement.release();
                        }
                    }
                }, continuation);
    }

    /**
     * Empty since no converter instances are needed for cardTable's two text columns.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
