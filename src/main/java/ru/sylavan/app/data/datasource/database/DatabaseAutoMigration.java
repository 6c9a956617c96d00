/*
 * Moves the Room database from schema 21 to 22 by dropping productsFromList and rebuilding
 * shoppingListProductTable and balanceTable with SQLite's create, copy, drop and rename sequence.
 * The shopping list rebuild recreates the listId index, and a foreign key check then aborts the
 * migration on any orphaned row. The helper's onPostMigrate runs last.
 */
package ru.sylavan.app.data.datasource.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;

import androidx.room.migration.Migration;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class DatabaseAutoMigration extends Migration {

    /**
     * Helper whose onPostMigrate is called once, after every schema statement.
     */
    public final GlobusRoomDatabase.MyAutoMigration autoMigration = new GlobusRoomDatabase.MyAutoMigration();

    public DatabaseAutoMigration() {
        // Room applies this migration only for the step from version 21 to version 22.
        super(21, 22);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        // Dropped without a copy, so its rows are discarded.
        database.execSQL("DROP TABLE `productsFromList`");
        // The composite primary key (id, listId) allows one row per product per list, and deleting
        // a shopping list cascades to its products.
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_shoppingListProductTable` (`id` TEXT NOT NULL, `quantity` REAL NOT NULL, `isDone` INTEGER NOT NULL, `statusChangedDateTime` TEXT NOT NULL, `listId` TEXT NOT NULL, `short_badges` TEXT, `short_name` TEXT NOT NULL, `short_eanMain` TEXT, `short_id` TEXT NOT NULL, `short_previewImage` TEXT, `short_isAdult` INTEGER, `short_promoId` TEXT, `short_offer_offerType` INTEGER, `short_offer_dateEnd` TEXT, `short_offer_percent` INTEGER, `short_offer_description` TEXT, `short_offer_badgeText` TEXT, `short_price_tariffingPrice` REAL, `short_price_regularPrice` REAL, `short_price_endDate` TEXT, `short_price_orderPrice` REAL, `short_price_sellType` TEXT, `short_price_tariffingVolume` INTEGER, `short_price_tariffingUom` TEXT, `short_price_orderMinVolume` REAL, `short_price_orderStep` REAL, `short_price_orderUom` TEXT, `short_price_pieceVolume` REAL, `short_price_pieceValue` REAL, `short_price_pieceUom` TEXT, `short_price_unitVolume` INTEGER, `short_price_unitUom` TEXT, `short_price_unitPrice` REAL, `short_av_storeId` INTEGER, `short_av_name` TEXT NOT NULL, `short_av_active_true_text` TEXT, `short_av_active_false_text` TEXT, `short_av_selected` INTEGER, `short_av_active` INTEGER, `short_av_state` INTEGER NOT NULL, `short_av_dateNextDelivery` TEXT, `short_dep_id` INTEGER, `short_dep_name` TEXT, PRIMARY KEY(`id`, `listId`), FOREIGN KEY(`listId`) REFERENCES `shoppingListTable`(`shoppingListId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Copies the columns by name; a null in an old row fails the insert wherever the new
        // column is NOT NULL.
        database.execSQL("INSERT INTO `_new_shoppingListProductTable` (`id`,`quantity`,`isDone`,`statusChangedDateTime`,`listId`,`short_badges`,`short_name`,`short_eanMain`,`short_id`,`short_previewImage`,`short_isAdult`,`short_promoId`,`short_offer_offerType`,`short_offer_dateEnd`,`short_offer_percent`,`short_offer_description`,`short_offer_badgeText`,`short_price_tariffingPrice`,`short_price_regularPrice`,`short_price_endDate`,`short_price_orderPrice`,`short_price_sellType`,`short_price_tariffingVolume`,`short_price_tariffingUom`,`short_price_orderMinVolume`,`short_price_orderStep`,`short_price_orderUom`,`short_price_pieceVolume`,`short_price_pieceValue`,`short_price_pieceUom`,`short_price_unitVolume`,`short_price_unitUom`,`short_price_unitPrice`,`short_av_storeId`,`short_av_name`,`short_av_active_true_text`,`short_av_active_false_text`,`short_av_selected`,`short_av_active`,`short_av_state`,`short_av_dateNextDelivery`,`short_dep_id`,`short_dep_name`) SELECT `id`,`quantity`,`isDone`,`statusChangedDateTime`,`listId`,`short_badges`,`short_name`,`short_eanMain`,`short_id`,`short_previewImage`,`short_isAdult`,`short_promoId`,`short_offer_offerType`,`short_offer_dateEnd`,`short_offer_percent`,`short_offer_description`,`short_offer_badgeText`,`short_price_tariffingPrice`,`short_price_regularPrice`,`short_price_endDate`,`short_price_orderPrice`,`short_price_sellType`,`short_price_tariffingVolume`,`short_price_tariffingUom`,`short_price_orderMinVolume`,`short_price_orderStep`,`short_price_orderUom`,`short_price_pieceVolume`,`short_price_pieceValue`,`short_price_pieceUom`,`short_price_unitVolume`,`short_price_unitUom`,`short_price_unitPrice`,`short_av_storeId`,`short_av_name`,`short_av_active_true_text`,`short_av_active_false_text`,`short_av_selected`,`short_av_active`,`short_av_state`,`short_av_dateNextDelivery`,`short_dep_id`,`short_dep_name` FROM `shoppingListProductTable`");
        // The old table is dropped only after the copy succeeds, and the new table then takes its
        // name.
        database.execSQL("DROP TABLE `shoppingListProductTable`");
        database.execSQL("ALTER TABLE `_new_shoppingListProductTable` RENAME TO `shoppingListProductTable`");
        // Dropping the old table also dropped its indexes, so the listId index is created again on
        // the renamed table.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_shoppingListProductTable_listId` ON `shoppingListProductTable` (`listId`)");
        // Any row returned by the check is a foreign key violation in the rebuilt table
        final Cursor _cursor = database.query("PRAGMA foreign_key_check(`shoppingListProductTable`)");
        try {
            // A non-empty result means a product row points at a missing shoppingListId; the
            // message built from the cursor is thrown as a constraint error, which fails the
            // migration.
            if (_cursor.getCount() > 0) {
                final String _errorMsg = dbutil.DbUtil.foreignKeyFailureMessage(_cursor);
                throw new SQLiteConstraintException(_errorMsg);
            }
            Unit result = Unit.INSTANCE;
        } catch (Throwable _t) {
            kotlin.io.CloseableKt.closeFinally(_cursor, _t);
            throw _t;
        }
        // On success the cursor is closed here, before balanceTable is rebuilt.
        _cursor.close();
        // The new schema makes both bonus balances NOT NULL with an empty-string default and keeps
        // AUTOINCREMENT on id.
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_balanceTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `totalBonusBalance` TEXT NOT NULL DEFAULT '', `charityBonusBalance` TEXT NOT NULL DEFAULT '', `lastUpdated` TEXT)");
        database.execSQL("INSERT INTO `_new_balanceTable` (`id`,`totalBonusBalance`,`charityBonusBalance`,`lastUpdated`) SELECT `id`,`totalBonusBalance`,`charityBonusBalance`,`lastUpdated` FROM `balanceTable`");
        database.execSQL("DROP TABLE `balanceTable`");
        database.execSQL("ALTER TABLE `_new_balanceTable` RENAME TO `balanceTable`");
        // Called after both rebuilds, so the helper sees the final schema.
        autoMigration.onPostMigrate(database);
    }

}
