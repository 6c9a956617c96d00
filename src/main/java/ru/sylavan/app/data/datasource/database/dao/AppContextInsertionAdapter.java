/*
 * Writes one AppContext as a single row of contextTable, flattening its Address into the
 * context_-prefixed columns. createQuery supplies an insert-or-replace statement with 23
 * placeholders. bind fills those placeholders in column order from the object passed to the
 * superclass insert call. Placeholder 1 is the id, 2 to 7 are the context's own fields, and 8 to
 * 23 hold the address. Placeholder numbers in bind must match the column order in the query text,
 * so adding or moving a column means editing both.
 */
package ru.sylavan.app.data.datasource.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import ru.sylavan.app.domain.model.context.Address;
import ru.sylavan.app.domain.model.context.AppContext;

import unnamed.NullBindings;

public final class AppContextInsertionAdapter extends EntityInsertionAdapter {
  public AppContextInsertionAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    // nullif(?, 0) turns a bound id of 0 into NULL, so a context with id 0 is inserted without an
    // explicit id value. A context with id 5 inserts row 5 or replaces the existing row that
    // conflicts with it.
    return "INSERT OR REPLACE INTO `contextTable` (`id`,`purchaseMethod`,`storeId`,`pvzId`,`userUuid`,`deviceId`,`imAvailable`,`context_fullAddress`,`context_country`,`context_location`,`context_street`,`context_house`,`context_building`,`context_apartment`,`context_floor`,`context_porch`,`context_intercom`,`context_comment`,`context_latitude`,`context_longitude`,`context_applied`,`context_name`,`context_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, Object o) {
    // The cast expects only AppContext objects to reach this adapter; any other type throws
    // ClassCastException before anything is bound.
    final AppContext value = (AppContext) o;
    stmt.bindLong(1, (long) value.getId());
    stmt.bindLong(2, (long) value.getPurchaseMethod());
    // storeId is a primitive long and is always bound as a number, while each nullable String
    // field below gets NULL when absent.
    stmt.bindLong(3, value.getStoreId());
    if (value.getPvzId() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getPvzId());
    }
    if (value.getUserUuid() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getUserUuid());
    }
    if (value.getDeviceId() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getDeviceId());
    }
    // SQLite has no boolean type, so imAvailable is stored as 1 for true and 0 for false;
    // ContextDao_Impl.getContext reads any nonzero value back as true.
    final int _tmp;
    _tmp = value.getImAvailable() ? 1 : 0;
    stmt.bindLong(7, _tmp);
    final Address _tmpAddress = value.getAddress();
    // When the address exists, all 16 of its columns are written. Latitude, longitude and applied
    // are never NULL in this branch because they come from primitive getters.
    if (_tmpAddress != null) {
      if (_tmpAddress.getFullAddress() == null) {
        stmt.bindNull(8);
      } else {
        stmt.bindString(8, _tmpAddress.getFullAddress());
      }
      if (_tmpAddress.getCountry() == null) {
        stmt.bindNull(9);
      } else {
        stmt.bindString(9, _tmpAddress.getCountry());
      }
      if (_tmpAddress.getLocation() == null) {
        stmt.bindNull(10);
      } else {
        stmt.bindString(10, _tmpAddress.getLocation());
      }
      if (_tmpAddress.getStreet() == null) {
        stmt.bindNull(11);
      } else {
        stmt.bindString(11, _tmpAddress.getStreet());
      }
      if (_tmpAddress.getHouse() == null) {
        stmt.bindNull(12);
      } else {
        stmt.bindString(12, _tmpAddress.getHouse());
      }
      if (_tmpAddress.getBuilding() == null) {
        stmt.bindNull(13);
      } else {
        stmt.bindString(13, _tmpAddress.getBuilding());
      }
      if (_tmpAddress.getApartment() == null) {
        stmt.bindNull(14);
      } else {
        stmt.bindString(14, _tmpAddress.getApartment());
      }
      if (_tmpAddress.getFloor() == null) {
        stmt.bindNull(15);
      } else {
        stmt.bindString(15, _tmpAddress.getFloor());
      }
      if (_tmpAddress.getPorch() == null) {
        stmt.bindNull(16);
      } else {
        stmt.bindString(16, _tmpAddress.getPorch());
      }
      if (_tmpAddress.getIntercom() == null) {
        stmt.bindNull(17);
      } else {
        stmt.bindString(17, _tmpAddress.getIntercom());
      }
      if (_tmpAddress.getComment() == null) {
        stmt.bindNull(18);
      } else {
        stmt.bindString(18, _tmpAddress.getComment());
      }
      // Coordinates are bound as doubles exactly as the Address holds them, with no rounding or
      // range check.
      stmt.bindDouble(19, _tmpAddress.getLatitude());
      stmt.bindDouble(20, _tmpAddress.getLongitude());
      final int _tmp_1;
      // Same 1/0 encoding as imAvailable, here for the address's applied flag.
      _tmp_1 = _tmpAddress.getApplied() ? 1 : 0;
      stmt.bindLong(21, _tmp_1);
      if (_tmpAddress.getName() == null) {
        stmt.bindNull(22);
      } else {
        stmt.bindString(22, _tmpAddress.getName());
      }
      if (_tmpAddress.getId() == null) {
        stmt.bindNull(23);
      } else {
        stmt.bindString(23, _tmpAddress.getId());
      }
    } else {
      // No address: all address columns are bound to NULL
      NullBindings.bindNulls(stmt, 8, 9, 10, 11);
      // With the call above, these calls cover placeholders 8 through 23, the same range the
      // address branch binds. ContextDao_Impl.getContext reads an all-NULL address block back as a
      // null Address.
      NullBindings.bindNulls(stmt, 12, 13, 14, 15);
      NullBindings.bindNulls(stmt, 16, 17, 18, 19);
      NullBindings.bindNulls(stmt, 20, 21, 22, 23);
    }
  }
}
