/*
 * Implements ContextDao by reading and writing application context rows in contextTable. Writes go
 * through the shared insertion adapter or the shared delete-all statement; each write is wrapped
 * in a transaction and run by CoroutinesRoom as a suspending call. The read maps the first row
 * back into an AppContext with a nested Address, or returns null. replaceContext and updateUserId
 * take their bodies from ContextDao.DefaultImpls, pass this instance, and run the whole body
 * through withTransaction. Column names here must stay in step with AppContextInsertionAdapter,
 * which writes the same columns.
 */
package ru.sylavan.app.data.datasource.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;


import androidx.room.RoomDatabaseKt;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import ru.sylavan.app.domain.model.context.Address;
import ru.sylavan.app.domain.model.context.AppContext;

import kotlin.coroutines.Continuation;

public final class ContextDao_Impl implements ContextDao {
  /**
   * The database that every query and transaction in this class runs against; the adapter and the
   * statement below are built from it as well.
   */
  public final RoomDatabase __db;

  /**
   * Shared by every insert call made through this DAO.
   */
  public final AppContextInsertionAdapter __insertionAdapterOfAppContext;

  /**
   * Shared delete statement: each use must acquire it and then release it, so later calls can take
   * it again.
   */
  public final ContextDeleteAllStatement __preparedStmtOfDeleteAll;

  /**
   * Builds the adapter and delete statement once from the same database, so all later calls on
   * this DAO share them.
   */
  public ContextDao_Impl(RoomDatabase database) {
    this.__db = database;
    this.__insertionAdapterOfAppContext = new AppContextInsertionAdapter(database);
    this.__preparedStmtOfDeleteAll = new ContextDeleteAllStatement(database);
  }

  /**
   * Returns no converter classes because every column maps directly to an int, long, double or
   * String, and booleans are converted by hand to 0 or 1.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    // The true argument asks CoroutinesRoom to run the callable in a transaction context, and the
    // callable also opens its own transaction around the delete.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction starts and released in the finally
        // block, so it is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          // Marking success before endTransaction commits the delete. If executeUpdateDelete
          // throws, this line is skipped and endTransaction rolls the delete back.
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
  public Object getContext(final Continuation<? super AppContext> continuation) {
    // There is no WHERE or ORDER BY, so when the table holds several rows, SQLite decides which
    // one comes first.
    final String _sql = "SELECT * FROM contextTable";
    // Zero bind arguments. The pooled query object is released in the finally block after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false means the read runs without a transaction context; the cancellation signal lets a
    // cancelled coroutine stop the running query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AppContext>() {
      @Override
      public AppContext call() throws Exception {
        // Columns are found by name, so getColumnIndexOrThrow throws if the table lacks a column
        // instead of reading from a wrong position.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPurchaseMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseMethod");
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
          final int _cursorIndexOfPvzId = CursorUtil.getColumnIndexOrThrow(_cursor, "pvzId");
          final int _cursorIndexOfUserUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "userUuid");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfImAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "imAvailable");
          final int _cursorIndexOfFullAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "context_fullAddress");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "context_country");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "context_location");
          final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "context_street");
          final int _cursorIndexOfHouse = CursorUtil.getColumnIndexOrThrow(_cursor, "context_house");
          final int _cursorIndexOfBuilding = CursorUtil.getColumnIndexOrThrow(_cursor, "context_building");
          final int _cursorIndexOfApartment = CursorUtil.getColumnIndexOrThrow(_cursor, "context_apartment");
          final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "context_floor");
          final int _cursorIndexOfPorch = CursorUtil.getColumnIndexOrThrow(_cursor, "context_porch");
          final int _cursorIndexOfIntercom = CursorUtil.getColumnIndexOrThrow(_cursor, "context_intercom");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "context_comment");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "context_latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "context_longitude");
          final int _cursorIndexOfApplied = CursorUtil.getColumnIndexOrThrow(_cursor, "context_applied");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "context_name");
          // The address's own id is stored in context_id, separate from the context's id column,
          // which is why it needs a second index variable.
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "context_id");
          final AppContext _result;
          // Only the first row is mapped; an empty table gives a null AppContext.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpPurchaseMethod;
            _tmpPurchaseMethod = _cursor.getInt(_cursorIndexOfPurchaseMethod);
            final long _tmpStoreId;
            _tmpStoreId = _cursor.getLong(_cursorIndexOfStoreId);
            final String _tmpPvzId;
            if (_cursor.isNull(_cursorIndexOfPvzId)) {
              _tmpPvzId = null;
            } else {
              _tmpPvzId = _cursor.getString(_cursorIndexOfPvzId);
            }
            final String _tmpUserUuid;
            if (_cursor.isNull(_cursorIndexOfUserUuid)) {
              _tmpUserUuid = null;
            } else {
              _tmpUserUuid = _cursor.getString(_cursorIndexOfUserUuid);
            }
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final boolean _tmpImAvailable;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfImAvailable);
            // Any nonzero stored value reads as true, so both 1 and 2 become true and only 0
            // becomes false.
            _tmpImAvailable = _tmp != 0;
            final Address _tmpAddress;
            // The Address is rebuilt unless all 16 address columns are NULL, which is the block
            // the adapter writes for a missing address. A single non-NULL column is enough to
            // create an Address, for example a stored latitude with everything else NULL.
            if (! (_cursor.isNull(_cursorIndexOfFullAddress) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfLocation) && _cursor.isNull(_cursorIndexOfStreet) && _cursor.isNull(_cursorIndexOfHouse) && _cursor.isNull(_cursorIndexOfBuilding) && _cursor.isNull(_cursorIndexOfApartment) && _cursor.isNull(_cursorIndexOfFloor) && _cursor.isNull(_cursorIndexOfPorch) && _cursor.isNull(_cursorIndexOfIntercom) && _cursor.isNull(_cursorIndexOfComment) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfApplied) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfId_1))) {
              final String _tmpFullAddress;
              if (_cursor.isNull(_cursorIndexOfFullAddress)) {
                _tmpFullAddress = null;
              } else {
                _tmpFullAddress = _cursor.getString(_cursorIndexOfFullAddress);
              }
              final String _tmpCountry;
              if (_cursor.isNull(_cursorIndexOfCountry)) {
                _tmpCountry = null;
              } else {
                _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
              }
              final String _tmpLocation;
              if (_cursor.isNull(_cursorIndexOfLocation)) {
                _tmpLocation = null;
              } else {
                _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
              }
              final String _tmpStreet;
              if (_cursor.isNull(_cursorIndexOfStreet)) {
                _tmpStreet = null;
              } else {
                _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
              }
              final String _tmpHouse;
              if (_cursor.isNull(_cursorIndexOfHouse)) {
                _tmpHouse = null;
              } else {
                _tmpHouse = _cursor.getString(_cursorIndexOfHouse);
              }
              final String _tmpBuilding;
              if (_cursor.isNull(_cursorIndexOfBuilding)) {
                _tmpBuilding = null;
              } else {
                _tmpBuilding = _cursor.getString(_cursorIndexOfBuilding);
              }
              final String _tmpApartment;
              if (_cursor.isNull(_cursorIndexOfApartment)) {
                _tmpApartment = null;
              } else {
                _tmpApartment = _cursor.getString(_cursorIndexOfApartment);
              }
              final String _tmpFloor;
              if (_cursor.isNull(_cursorIndexOfFloor)) {
                _tmpFloor = null;
              } else {
                _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
              }
              final String _tmpPorch;
              if (_cursor.isNull(_cursorIndexOfPorch)) {
                _tmpPorch = null;
              } else {
                _tmpPorch = _cursor.getString(_cursorIndexOfPorch);
              }
              final String _tmpIntercom;
              if (_cursor.isNull(_cursorIndexOfIntercom)) {
                _tmpIntercom = null;
              } else {
                _tmpIntercom = _cursor.getString(_cursorIndexOfIntercom);
              }
              final String _tmpComment;
              if (_cursor.isNull(_cursorIndexOfComment)) {
                _tmpComment = null;
              } else {
                _tmpComment = _cursor.getString(_cursorIndexOfComment);
              }
              // Latitude and longitude are read without the null check used for the string
              // columns, because they fill primitive double values.
              final double _tmpLatitude;
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              final double _tmpLongitude;
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              final boolean _tmpApplied;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfApplied);
              // Same mapping as imAvailable: 0 gives false and any other value gives true.
              _tmpApplied = _tmp_1 != 0;
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfId_1)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
              }
              // Arguments are passed by position, so their order must match the Address
              // constructor exactly.
              _tmpAddress = new Address(_tmpFullAddress,_tmpCountry,_tmpLocation,_tmpStreet,_tmpHouse,_tmpBuilding,_tmpApartment,_tmpFloor,_tmpPorch,_tmpIntercom,_tmpComment,_tmpLatitude,_tmpLongitude,_tmpApplied,_tmpName,_tmpId_1);
            } else {
              _tmpAddress = null;
            }
            // Here the address is passed before imAvailable, while the adapter binds imAvailable
            // before the address columns; constructor order and column order are independent of
            // each other.
            _result = new AppContext(_tmpId,_tmpPurchaseMethod,_tmpStoreId,_tmpPvzId,_tmpUserUuid,_tmpDeviceId,_tmpAddress,_tmpImAvailable);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the query released even when mapping throws, for example when
          // a column lookup above fails.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final AppContext context, final Continuation<? super Unit> continuation) {
    // Because the adapter uses insert-or-replace, inserting a context whose id already exists
    // replaces that row instead of failing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // AppContextInsertionAdapter.bind fills the statement here; because of the nullif in its
          // query, an id of 0 is inserted without an explicit id value.
          __insertionAdapterOfAppContext.insert(context);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object replaceContext(final AppContext newContext,
      final Continuation<? super Unit> continuation) {
    // Runs the replacement inside a database transaction
    return RoomDatabaseKt.withTransaction(__db, __cont -> ContextDao.DefaultImpls.replaceContext(ContextDao_Impl.this, newContext, __cont), continuation);
  }

  @Override
  public Object updateUserId(final String userUuid, final Continuation<? super Unit> continuation) {
    // Runs the update inside a database transaction
    return RoomDatabaseKt.withTransaction(__db, __cont -> ContextDao.DefaultImpls.updateUserId(ContextDao_Impl.this, userUuid, __cont), continuation);
  }
}
