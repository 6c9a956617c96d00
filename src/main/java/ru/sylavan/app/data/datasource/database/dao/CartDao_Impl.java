/*
 * Stores, changes, removes and reads cart products in the cartFromList table through Room, with
 * each public method being the Java form of a Kotlin suspend function. The three write methods
 * each hand one CartProduct to a matching adapter inside a transaction run by CoroutinesRoom. The
 * two read methods build the query before suspending, then run it off the caller's thread and map
 * each cursor row, column by column, into a new CartProduct. All methods share the one
 * RoomDatabase given to the constructor, and the adapters are built from that same database, so
 * every statement runs against it.
 */
package ru.sylavan.app.data.datasource.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import ru.sylavan.app.domain.model.CartProduct;

import kotlin.coroutines.Continuation;

/**
 * Each suspend method returns either its result or the coroutine suspension marker, and the value
 * is handed to the caller through the Continuation.
 */
public final class CartDao_Impl implements CartDao {
  /**
   * Read by every anonymous Callable below, so it has to be set before any method is called, which
   * the constructor does.
   */
  public final RoomDatabase database;

  /**
   * Writes with INSERT OR REPLACE, so inserting a product whose key is already stored replaces
   * that row instead of failing.
   */
  public final CartProductInsertAdapter insertAdapter;

  /**
   * Deletes by id, so only the id of the product passed in matters.
   */
  public final CartProductDeleteAdapter deleteAdapter;

  /**
   * Rewrites every column of the row whose id equals the product's id.
   */
  public final CartProductUpdateAdapter updateAdapter;

  /**
   * The adapters only compile their SQL when first used, so building all three here costs no
   * database work.
   */
  public CartDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new CartProductInsertAdapter(database);
    this.deleteAdapter = new CartProductDeleteAdapter(database);
    this.updateAdapter = new CartProductUpdateAdapter(database);
  }

  /**
   * Passing true asks CoroutinesRoom to run the block as a write transaction. The explicit begin,
   * success and end calls make any exception from handle roll the change back, because
   * setTransactionSuccessful is then skipped before endTransaction runs. If no row has the
   * product's id, handle changes nothing and the call still completes normally.
   */
  @Override
  public Object update(final CartProduct product, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public final Unit call() throws Exception {
        database.beginTransaction();
        try {
          updateAdapter.handle(product);
          database.setTransactionSuccessful();
          // Unit.INSTANCE is what a Kotlin function returning Unit hands back, and Callable<Unit>
          // needs a value.
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Follows the same transaction pattern as update. A product whose id is null or not stored
   * matches no row, so nothing is deleted and no error is raised.
   */
  @Override
  public Object delete(final CartProduct product, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public final Unit call() throws Exception {
        database.beginTransaction();
        try {
          deleteAdapter.handle(product);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * A failed insert throws out of call before setTransactionSuccessful, so endTransaction rolls
   * the transaction back and the exception reaches the suspended caller.
   */
  @Override
  public Object insert(final CartProduct product, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public final Unit call() throws Exception {
        database.beginTransaction();
        try {
          insertAdapter.insert(product);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Returns every stored cart product, newest first, and an empty list when the table has no rows.
   */
  @Override
  public Object getAllProducts(Continuation<? super List<CartProduct>> continuation) {
    // DESC puts the larger timestamp first: rows stamped 200 and 100 come back as 200 then 100.
    // Rows with equal timestamps have no defined order between them.
    final String _sql = "SELECT * FROM cartFromList ORDER BY addToListTimestamp DESC";
    // The statement comes from Room's shared pool and has to be released, which the finally block
    // below does once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false means no transaction is opened for this read. The cancellation signal lets cancelling
    // the coroutine stop a query that is still running.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<CartProduct>>() {
      @Override
      public final List<CartProduct> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          // Looking up the indexes once, before the loop, avoids a lookup per row.
          // getColumnIndexOrThrow throws if the table lacks a column, for example after a schema
          // change that this mapping does not match.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBasketStep = CursorUtil.getColumnIndexOrThrow(_cursor, "basketStep");
          final int _cursorIndexOfOrderPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "orderPrice");
          final int _cursorIndexOfAvailabilityText = CursorUtil.getColumnIndexOrThrow(_cursor, "availabilityText");
          final int _cursorIndexOfAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "availability");
          final int _cursorIndexOfPerUnitText = CursorUtil.getColumnIndexOrThrow(_cursor, "perUnitText");
          final int _cursorIndexOfImagePreview = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePreview");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
          final int _cursorIndexOfMaxQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "maxQuantity");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isDone");
          final int _cursorIndexOfAddToListTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "addToListTimestamp");
          final int _cursorIndexOfDoneTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "doneTimestamp");
          final int _cursorIndexOfNameRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "nameRequired");
          final int _cursorIndexOfOrderMinVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "orderMinVolume");
          final int _cursorIndexOfPromotionDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionDescription");
          // The list is sized to the cursor's row count, so it does not grow while rows are added.
          final List<CartProduct> _result = new ArrayList<CartProduct>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CartProduct _item;
            final String _tmpId;
            // Nullable columns are checked with isNull first, so a NULL becomes a Java null
            // instead of an empty or zero value.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final Double _tmpBasketStep;
            if (_cursor.isNull(_cursorIndexOfBasketStep)) {
              _tmpBasketStep = null;
            } else {
              // Assigning the primitive from getDouble to the Double variable boxes it, which
              // keeps null available for NULL rows.
              _tmpBasketStep = _cursor.getDouble(_cursorIndexOfBasketStep);
            }
            final Double _tmpOrderPrice;
            if (_cursor.isNull(_cursorIndexOfOrderPrice)) {
              _tmpOrderPrice = null;
            } else {
              _tmpOrderPrice = _cursor.getDouble(_cursorIndexOfOrderPrice);
            }
            final String _tmpAvailabilityText;
            if (_cursor.isNull(_cursorIndexOfAvailabilityText)) {
              _tmpAvailabilityText = null;
            } else {
              _tmpAvailabilityText = _cursor.getString(_cursorIndexOfAvailabilityText);
            }
            // Booleans are stored as integers, so any nonzero value reads as true and only 0 reads
            // as false.
            final boolean _tmpAvailability;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAvailability);
            _tmpAvailability = _tmp != 0;
            final String _tmpPerUnitText;
            if (_cursor.isNull(_cursorIndexOfPerUnitText)) {
              _tmpPerUnitText = null;
            } else {
              _tmpPerUnitText = _cursor.getString(_cursorIndexOfPerUnitText);
            }
            final String _tmpImagePreview;
            if (_cursor.isNull(_cursorIndexOfImagePreview)) {
              _tmpImagePreview = null;
            } else {
              _tmpImagePreview = _cursor.getString(_cursorIndexOfImagePreview);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDepartment;
            if (_cursor.isNull(_cursorIndexOfDepartment)) {
              _tmpDepartment = null;
            } else {
              _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
            }
            final Double _tmpMaxQuantity;
            if (_cursor.isNull(_cursorIndexOfMaxQuantity)) {
              _tmpMaxQuantity = null;
            } else {
              _tmpMaxQuantity = _cursor.getDouble(_cursorIndexOfMaxQuantity);
            }
            // quantity, the two timestamps and orderMinVolume are read without an isNull check, so
            // a NULL in those columns would come back as 0.
            final double _tmpQuantity;
            _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
            final boolean _tmpIsDone;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDone);
            _tmpIsDone = _tmp_1 != 0;
            final long _tmpAddToListTimestamp;
            _tmpAddToListTimestamp = _cursor.getLong(_cursorIndexOfAddToListTimestamp);
            final long _tmpDoneTimestamp;
            _tmpDoneTimestamp = _cursor.getLong(_cursorIndexOfDoneTimestamp);
            final String _tmpNameRequired;
            if (_cursor.isNull(_cursorIndexOfNameRequired)) {
              _tmpNameRequired = null;
            } else {
              _tmpNameRequired = _cursor.getString(_cursorIndexOfNameRequired);
            }
            final double _tmpOrderMinVolume;
            _tmpOrderMinVolume = _cursor.getDouble(_cursorIndexOfOrderMinVolume);
            final String _tmpPromotionDescription;
            if (_cursor.isNull(_cursorIndexOfPromotionDescription)) {
              _tmpPromotionDescription = null;
            } else {
              _tmpPromotionDescription = _cursor.getString(_cursorIndexOfPromotionDescription);
            }
            // The constructor arguments follow the CartProduct constructor's parameter order, not
            // the column order of the cursor, so this call has to change together with that
            // constructor.
            _item = new CartProduct(_tmpId,_tmpBasketStep,_tmpOrderPrice,_tmpAvailabilityText,_tmpAvailability,_tmpPerUnitText,_tmpImagePreview,_tmpName,_tmpDepartment,_tmpMaxQuantity,_tmpQuantity,_tmpIsDone,_tmpAddToListTimestamp,_tmpDoneTimestamp,_tmpNameRequired,_tmpOrderMinVolume,_tmpPromotionDescription);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor before releasing the statement frees the query's resources and then
          // returns the statement to the pool. This runs even when the mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns the first row whose id matches productId, or null when none does.
   */
  @Override
  public Object getProductById(final String productId, Continuation<? super CartProduct> continuation) {
    // LIKE does pattern matching in SQLite, so % and _ in productId act as wildcards, and ASCII
    // letters match regardless of case. With several matches only the first row the cursor yields
    // is mapped.
    final String _sql = "SELECT * FROM cartFromList WHERE id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL makes the test id LIKE NULL, which is never true, so a null productId always
    // gives a null result.
    if (productId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productId);
    }
    // Arguments are bound before suspending, so the Callable captures a statement that is already
    // complete.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<CartProduct>() {
      @Override
      public final CartProduct call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBasketStep = CursorUtil.getColumnIndexOrThrow(_cursor, "basketStep");
          final int _cursorIndexOfOrderPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "orderPrice");
          final int _cursorIndexOfAvailabilityText = CursorUtil.getColumnIndexOrThrow(_cursor, "availabilityText");
          final int _cursorIndexOfAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "availability");
          final int _cursorIndexOfPerUnitText = CursorUtil.getColumnIndexOrThrow(_cursor, "perUnitText");
          final int _cursorIndexOfImagePreview = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePreview");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
          final int _cursorIndexOfMaxQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "maxQuantity");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isDone");
          final int _cursorIndexOfAddToListTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "addToListTimestamp");
          final int _cursorIndexOfDoneTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "doneTimestamp");
          final int _cursorIndexOfNameRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "nameRequired");
          final int _cursorIndexOfOrderMinVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "orderMinVolume");
          final int _cursorIndexOfPromotionDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionDescription");
          final CartProduct _result;
          // moveToFirst is false on an empty cursor, which leads to the null result below. Any
          // rows after the first are ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final Double _tmpBasketStep;
            if (_cursor.isNull(_cursorIndexOfBasketStep)) {
              _tmpBasketStep = null;
            } else {
              _tmpBasketStep = _cursor.getDouble(_cursorIndexOfBasketStep);
            }
            final Double _tmpOrderPrice;
            if (_cursor.isNull(_cursorIndexOfOrderPrice)) {
              _tmpOrderPrice = null;
            } else {
              _tmpOrderPrice = _cursor.getDouble(_cursorIndexOfOrderPrice);
            }
            final String _tmpAvailabilityText;
            if (_cursor.isNull(_cursorIndexOfAvailabilityText)) {
              _tmpAvailabilityText = null;
            } else {
              _tmpAvailabilityText = _cursor.getString(_cursorIndexOfAvailabilityText);
            }
            final boolean _tmpAvailability;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAvailability);
            _tmpAvailability = _tmp != 0;
            final String _tmpPerUnitText;
            if (_cursor.isNull(_cursorIndexOfPerUnitText)) {
              _tmpPerUnitText = null;
            } else {
              _tmpPerUnitText = _cursor.getString(_cursorIndexOfPerUnitText);
            }
            final String _tmpImagePreview;
            if (_cursor.isNull(_cursorIndexOfImagePreview)) {
              _tmpImagePreview = null;
            } else {
              _tmpImagePreview = _cursor.getString(_cursorIndexOfImagePreview);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDepartment;
            if (_cursor.isNull(_cursorIndexOfDepartment)) {
              _tmpDepartment = null;
            } else {
              _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
            }
            final Double _tmpMaxQuantity;
            if (_cursor.isNull(_cursorIndexOfMaxQuantity)) {
              _tmpMaxQuantity = null;
            } else {
              _tmpMaxQuantity = _cursor.getDouble(_cursorIndexOfMaxQuantity);
            }
            final double _tmpQuantity;
            _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
            final boolean _tmpIsDone;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDone);
            _tmpIsDone = _tmp_1 != 0;
            final long _tmpAddToListTimestamp;
            _tmpAddToListTimestamp = _cursor.getLong(_cursorIndexOfAddToListTimestamp);
            final long _tmpDoneTimestamp;
            _tmpDoneTimestamp = _cursor.getLong(_cursorIndexOfDoneTimestamp);
            final String _tmpNameRequired;
            if (_cursor.isNull(_cursorIndexOfNameRequired)) {
              _tmpNameRequired = null;
            } else {
              _tmpNameRequired = _cursor.getString(_cursorIndexOfNameRequired);
            }
            final double _tmpOrderMinVolume;
            _tmpOrderMinVolume = _cursor.getDouble(_cursorIndexOfOrderMinVolume);
            final String _tmpPromotionDescription;
            if (_cursor.isNull(_cursorIndexOfPromotionDescription)) {
              _tmpPromotionDescription = null;
            } else {
              _tmpPromotionDescription = _cursor.getString(_cursorIndexOfPromotionDescription);
            }
            _result = new CartProduct(_tmpId,_tmpBasketStep,_tmpOrderPrice,_tmpAvailabilityText,_tmpAvailability,_tmpPerUnitText,_tmpImagePreview,_tmpName,_tmpDepartment,_tmpMaxQuantity,_tmpQuantity,_tmpIsDone,_tmpAddToListTimestamp,_tmpDoneTimestamp,_tmpNameRequired,_tmpOrderMinVolume,_tmpPromotionDescription);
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
   * Returns an empty list because every column maps straight to a String, a number or a boolean
   * and needs no converter class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }
}
