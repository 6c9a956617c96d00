/*
 * Deletes a ShoppingList row by matching shoppingListId, bound at parameter 1 as a string or as
 * NULL. Only the id is read from the entity. Because `= NULL` is never true in SQL, a null id
 * deletes no row.
 */
package ru.sylavan.app.data.datasource.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import ru.sylavan.app.domain.model.ShoppingList;

public final class ShoppingListDeleteAdapter extends EntityDeletionOrUpdateAdapter<ShoppingList> {
  public ShoppingListDeleteAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `shoppingListTable` WHERE `shoppingListId` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, ShoppingList entity) {
    if (entity.getShoppingListId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getShoppingListId());
    }
  }
}
