/*
 * Caches one store in the stores table and reads it back for coroutine and LiveData callers,
 * flattening a ShortStore's coordinates and optional status into ten columns. Writes run through
 * CoroutinesRoom.execute in a transaction: insert uses an INSERT OR REPLACE adapter, deleteById
 * and deleteAll use shared statements acquired and released per call, and replace runs the
 * interface's default body under withTransaction. Reads select every row but map only the first,
 * and give null when the table is empty. A LocalDateTimeConverter owned by this instance turns the
 * status's next change time into text on write and back on read.
 */
package ru.sylavan.app.data.datasource.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.time.LocalDateTime;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ru.sylavan.app.domain.converters.LocalDateTimeConverter;
import ru.sylavan.app.domain.model.ShortStore;
import ru.sylavan.app.domain.model.StoreCoordinates;
import ru.sylavan.app.domain.model.StoreStatus;

import unnamed.NullBindings;

public final class StoreDao_Impl implements StoreDao {
    /**
     * Database used by every method; the adapter, the shared statements and the LiveData's
     * invalidation tracker are all bound to it.
     */
    public final RoomDatabase __db;

    /**
     * Anonymous subclass built in the constructor; its bind uses this instance's
     * localDateTimeConverter and writes all ten columns with INSERT OR REPLACE.
     */
    public final EntityInsertionAdapter<ShortStore> __insertAdapterOfShortStore;

    public final DeleteAllStoresStatement __preparedStmtOfDeleteAll;

    public final DeleteStoreByIdStatement __preparedStmtOfDeleteById;

    /**
     * Shared by the insert adapter and both read paths, so text written for nextChangeDateTime and
     * text parsed back go through the same converter.
     */
    public final LocalDateTimeConverter localDateTimeConverter = new LocalDateTimeConverter();

    /**
     * Field initialisers run before this body, so localDateTimeConverter exists before the adapter
     * is created. The two delete statements are built afterwards.
     */
    public StoreDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfShortStore = new EntityInsertionAdapter<ShortStore>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `stores` (`id`,`name`,`address`,`schedule`,`latitude`,`longitude`,`status_scheduleId`,`status_statusType`,`status_nextChangeDateTime`,`status_description`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ShortStore entity) {
                // The id is a primitive long and is always bound. Each text column binds NULL when
                // its value is null.
                statement.bindLong(1, entity.getId());
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                if (entity.getAddress() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getAddress());
                }
                if (entity.getSchedule() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getSchedule());
                }
                // Latitude and longitude are written as a pair: both values when coordinates
                // exist, both NULL otherwise.
                if (entity.getCoordinates() != null) {
                    statement.bindDouble(5, entity.getCoordinates().getLatitude());
                    statement.bindDouble(6, entity.getCoordinates().getLongitude());
                } else {
                    statement.bindNull(5);
                    statement.bindNull(6);
                }
                // With a status, scheduleId and statusType are bound as longs at 7 and 8. The date
                // is converted first because the converter may return null, which binds NULL at 9.
                if (entity.getStatus() != null) {
                    statement.bindLong(7, entity.getStatus().getScheduleId());
                    statement.bindLong(8, entity.getStatus().getStatusType());
                    final String _tmp;
                    _tmp = localDateTimeConverter.fromLocalDateTime(entity.getStatus().getNextChangeDateTime());
                    if (_tmp == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, _tmp);
                    }
                    if (entity.getStatus().getDescription() == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, entity.getStatus().getDescription());
                    }
                } else {
                    // No status: the four status columns are written empty.
                    NullBindings.bindNulls(statement, 7, 8, 9, 10);
                }
            }
        };
        // Shared statements for the two deletes; each call acquires one and releases it after its
        // transaction ends.
        this.__preparedStmtOfDeleteAll = new DeleteAllStoresStatement(__db);
        this.__preparedStmtOfDeleteById = new DeleteStoreByIdStatement(__db);
    }

    /**
     * Passing StoreDao_Impl.this lets the default body call back into this implementation; if it
     * throws, withTransaction ends without committing.
     */
    @Override
    public Object replace(final ShortStore store, final Continuation<? super Unit> continuation) {
        // The interface's default replace runs inside one transaction.
        return RoomDatabaseKt.withTransaction(__db, __cont -> StoreDao.DefaultImpls.replace(StoreDao_Impl.this, store, __cont), continuation);
    }

    /**
     * Writes the store inside a transaction; a row that conflicts on a unique or primary key is
     * replaced instead of making the insert fail.
     */
    @Override
    public Object insert(final ShortStore quickStore, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, (Callable<Unit>) () -> {
            __db.beginTransaction();
            try {
                __insertAdapterOfShortStore.insert(quickStore);
                __db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                __db.endTransaction();
            }
        }, continuation);
    }

    /**
     * Deletes the row whose id equals storeId. An id with no matching row deletes nothing, and the
     * transaction still commits.
     */
    @Override
    public Object deleteById(final long storeId, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, (Callable<Unit>) () -> {
            final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
            // The id is bound before beginTransaction, and the statement is released in finally
            // after endTransaction, whether or not the delete succeeded.
            _stmt.bindLong(1, storeId);
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                __db.endTransaction();
                __preparedStmtOfDeleteById.release(_stmt);
            }
        }, continuation);
    }

    /**
     * Empties the stores table in one transaction, using the shared statement acquired for this
     * call and released in finally.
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
     * Reads the stores table once, outside a transaction, with a cancellation signal so a
     * cancelled coroutine can abort the query. The cursor and the acquired query are released in
     * finally.
     */
    @Override
    public Object getStore(final Continuation<? super ShortStore> continuation) {
        final String _sql = "SELECT * FROM stores";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, (Callable<ShortStore>) () -> {
            final Cursor _cursor = DBUtil.query(__db, _statement, false);
            try {
                // Columns are located by name before reading, so their order in the table does not
                // matter, and a missing column throws. The status_ prefix marks the four columns
                // that make up StoreStatus.
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                final int _cursorIndexOfSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule");
                final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                final int _cursorIndexOfAddressScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "status_scheduleId");
                final int _cursorIndexOfAddressStatusType = CursorUtil.getColumnIndexOrThrow(_cursor, "status_statusType");
                final int _cursorIndexOfAddressNextChangeDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "status_nextChangeDateTime");
                final int _cursorIndexOfAddressDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "status_description");
                final ShortStore _result;
                // Only the first row is mapped. With no ORDER BY, SQL does not fix which row comes
                // first when there are several, and an empty table yields null.
                if (_cursor.moveToFirst()) {
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final String _tmpName;
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    final String _tmpAddress;
                    if (_cursor.isNull(_cursorIndexOfAddress)) {
                        _tmpAddress = null;
                    } else {
                        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                    }
                    final String _tmpSchedule;
                    if (_cursor.isNull(_cursorIndexOfSchedule)) {
                        _tmpSchedule = null;
                    } else {
                        _tmpSchedule = _cursor.getString(_cursorIndexOfSchedule);
                    }
                    // Coordinates are always built from both columns with no null check, unlike
                    // status.
                    final StoreCoordinates _tmpCoordinates;
                    final double _tmpLatitude;
                    _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                    final double _tmpLongitude;
                    _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                    _tmpCoordinates = new StoreCoordinates(_tmpLatitude,_tmpLongitude);
                    final StoreStatus _tmpStatus;
                    // Status is null only when all four status columns are NULL, which matches the
                    // write path that nulls all four together. If any one holds a value, for
                    // example only status_description, a StoreStatus is built from all four.
                    if (_cursor.isNull(_cursorIndexOfAddressScheduleId) && _cursor.isNull(_cursorIndexOfAddressStatusType) && _cursor.isNull(_cursorIndexOfAddressNextChangeDateTime) && _cursor.isNull(_cursorIndexOfAddressDescription)) {
                        _tmpStatus = null;
                    } else {
                        final int _tmpScheduleId;
                        _tmpScheduleId = _cursor.getInt(_cursorIndexOfAddressScheduleId);
                        final int _tmpStatusType;
                        _tmpStatusType = _cursor.getInt(_cursorIndexOfAddressStatusType);
                        final LocalDateTime _tmpNextChangeDateTime;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfAddressNextChangeDateTime)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfAddressNextChangeDateTime);
                        }
                        // A NULL date column passes null to the converter, and the converter
                        // decides the resulting LocalDateTime.
                        _tmpNextChangeDateTime = localDateTimeConverter.toLocalDateTime(_tmp);
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfAddressDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfAddressDescription);
                        }
                        _tmpStatus = new StoreStatus(_tmpScheduleId,_tmpStatusType,_tmpNextChangeDateTime,_tmpDescription);
                    }
                    // Constructor order differs from column order: coordinates and status come
                    // before schedule.
                    _result = new ShortStore(_tmpId,_tmpName,_tmpAddress,_tmpCoordinates,_tmpStatus,_tmpSchedule);
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        }, continuation);
    }

    /**
     * Returns LiveData that runs call when observed and again whenever the invalidation tracker
     * sees a change to stores; it emits null while the table is empty.
     */
    @Override
    public LiveData<ShortStore> getStoreLiveData() {
        final String _sql = "SELECT * FROM stores";
        // Acquired once and reused by every re-run of call, so call closes only its cursor.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[] {"stores"}, new Callable<ShortStore>() {
            @Override
            public ShortStore call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                    final int _cursorIndexOfSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfAddressScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "status_scheduleId");
                    final int _cursorIndexOfAddressStatusType = CursorUtil.getColumnIndexOrThrow(_cursor, "status_statusType");
                    final int _cursorIndexOfAddressNextChangeDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "status_nextChangeDateTime");
                    final int _cursorIndexOfAddressDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "status_description");
                    final ShortStore _result;
                    // As in getStore, only the first row is mapped, and an empty table gives null.
                    if (_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpAddress;
                        if (_cursor.isNull(_cursorIndexOfAddress)) {
                            _tmpAddress = null;
                        } else {
                            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        }
                        final String _tmpSchedule;
                        if (_cursor.isNull(_cursorIndexOfSchedule)) {
                            _tmpSchedule = null;
                        } else {
                            _tmpSchedule = _cursor.getString(_cursorIndexOfSchedule);
                        }
                        final StoreCoordinates _tmpCoordinates;
                        final double _tmpLatitude;
                        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                        final double _tmpLongitude;
                        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                        _tmpCoordinates = new StoreCoordinates(_tmpLatitude,_tmpLongitude);
                        final StoreStatus _tmpStatus;
                        // Uses the same all-NULL rule as getStore, so a store written without a
                        // status reads back with a null status.
                        if (_cursor.isNull(_cursorIndexOfAddressScheduleId) && _cursor.isNull(_cursorIndexOfAddressStatusType) && _cursor.isNull(_cursorIndexOfAddressNextChangeDateTime) && _cursor.isNull(_cursorIndexOfAddressDescription)) {
                            _tmpStatus = null;
                        } else {
                            final int _tmpScheduleId;
                            _tmpScheduleId = _cursor.getInt(_cursorIndexOfAddressScheduleId);
                            final int _tmpStatusType;
                            _tmpStatusType = _cursor.getInt(_cursorIndexOfAddressStatusType);
                            final LocalDateTime _tmpNextChangeDateTime;
                            final String _tmp;
                            if (_cursor.isNull(_cursorIndexOfAddressNextChangeDateTime)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfAddressNextChangeDateTime);
                            }
                            _tmpNextChangeDateTime = localDateTimeConverter.toLocalDateTime(_tmp);
                            final String _tmpDescription;
                            if (_cursor.isNull(_cursorIndexOfAddressDescription)) {
                                _tmpDescription = null;
                            } else {
                                _tmpDescription = _cursor.getString(_cursorIndexOfAddressDescription);
                            }
                            _tmpStatus = new StoreStatus(_tmpScheduleId,_tmpStatusType,_tmpNextChangeDateTime,_tmpDescription);
                        }
                        _result = new ShortStore(_tmpId,_tmpName,_tmpAddress,_tmpCoordinates,_tmpStatus,_tmpSchedule);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the shared query only when the callable is finalized, because each LiveData
            // refresh reuses it.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns an empty list; the converter used here is created by this class rather than supplied
     * to it.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
