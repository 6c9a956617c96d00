/*
 * Turns one CartProduct into the 17 values of an INSERT OR REPLACE on cartFromList, mapping each
 * getter to its own placeholder in column order. Nullable strings and doubles are bound as NULL
 * when absent, booleans as 1 or 0, and primitive fields directly.
 */
package ru.sylavan.app.data.datasource.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import ru.sylavan.app.domain.model.CartProduct;

public final class CartProductInsertAdapter extends EntityInsertionAdapter {
  public CartProductInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // OR REPLACE deletes a row that clashes on a unique or primary key and then inserts the new
    // one. The column list and placeholder count have to match the indexes used in bind, which are
    // 1 to 17.
    return "INSERT OR REPLACE INTO `cartFromList` (`id`,`basketStep`,`orderPrice`,`availabilityText`,`availability`,`perUnitText`,`imagePreview`,`name`,`department`,`maxQuantity`,`quantity`,`isDone`,`addToListTimestamp`,`doneTimestamp`,`nameRequired`,`orderMinVolume`,`promotionDescription`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object item) {
    // The adapter is untyped, so the cast throws ClassCastException if anything other than a
    // CartProduct is passed.
    final CartProduct entity = (CartProduct) item;
    // Each nullable getter is checked first, because the bind methods that take a String or a
    // primitive double do not accept a Java null.
    if (entity.getId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getId());
    }
    if (entity.getBasketStep() == null) {
      statement.bindNull(2);
    } else {
      statement.bindDouble(2, entity.getBasketStep());
    }
    if (entity.getOrderPrice() == null) {
      statement.bindNull(3);
    } else {
      statement.bindDouble(3, entity.getOrderPrice());
    }
    if (entity.getAvailabilityText() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getAvailabilityText());
    }
    // true is stored as 1 and false as 0, and the readers in CartDao_Impl turn any nonzero value
    // back into true.
    final int _tmp;
    _tmp = entity.getAvailability() ? 1 : 0;
    statement.bindLong(5, _tmp);
    if (entity.getPerUnitText() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getPerUnitText());
    }
    if (entity.getImagePreview() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.getImagePreview());
    }
    if (entity.getName() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entity.getName());
    }
    if (entity.getDepartment() == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, entity.getDepartment());
    }
    if (entity.getMaxQuantity() == null) {
      statement.bindNull(10);
    } else {
      statement.bindDouble(10, entity.getMaxQuantity());
    }
    // quantity is a primitive double, so it is bound without a null check and never becomes NULL.
    statement.bindDouble(11, entity.getQuantity());
    final int _tmp_1;
    _tmp_1 = entity.isDone() ? 1 : 0;
    statement.bindLong(12, _tmp_1);
    // Both timestamps are primitive longs and are stored exactly as given.
    statement.bindLong(13, entity.getAddToListTimestamp());
    statement.bindLong(14, entity.getDoneTimestamp());
    if (entity.getNameRequired() == null) {
      statement.bindNull(15);
    } else {
      statement.bindString(15, entity.getNameRequired());
    }
    // orderMinVolume sits between the nullable nameRequired at index 15 and promotionDescription
    // at index 17, so moving any bind changes which column receives which value.
    statement.bindDouble(16, entity.getOrderMinVolume());
    if (entity.getPromotionDescription() == null) {
      statement.bindNull(17);
    } else {
      statement.bindString(17, entity.getPromotionDescription());
    }
  }
}
