/*
 * Sets up the app's local SQLite store through Room and hands out its data-access objects.
 * createOpenHelper wraps a RoomOpenHelper.Delegate in an open helper built by the configured
 * factory. That delegate creates, drops, opens and validates fourteen tables at schema version 22.
 * createInvalidationTracker registers the same fourteen table names so observers hear about
 * writes, and clearAllTables empties them in one transaction. The ten DAO getters each build their
 * implementation once, lazily, and cache it in a volatile field guarded by this instance's
 * monitor. The open helper also stores the opened connection in the shared mDatabase field, which
 * the DAOs reach through this database.
 */
package ru.sylavan.app.data.datasource.database;


import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import ru.sylavan.app.data.datasource.database.dao.BalanceDao;
import ru.sylavan.app.data.datasource.database.dao.BalanceDao_Impl;
import ru.sylavan.app.data.datasource.database.dao.CardDao;
import ru.sylavan.app.data.datasource.database.dao.CardDao_Impl;
import ru.sylavan.app.data.datasource.database.dao.CartDao;
import ru.sylavan.app.data.datasource.database.dao.CartDao_Impl;
import ru.sylavan.app.data.datasource.database.dao.ChatSettingsDao;
import ru.sylavan.app.data.datasource.database.dao.ChatSettingsDao_Impl;
import ru.sylavan.app.data.datasource.database.dao.ContextDao;
import ru.sylavan.app.data.datasource.database.dao.ContextDao_Impl;
import ru.sylavan.app.data.datasource.database.dao.FavoriteRecipeIdDao;
import ru.sylavan.app.data.datasource.database.dao.FavoriteRecipeIdDao_Impl;
import ru.sylavan.app.data.datasource.database.dao.LastQueriesDao;
import ru.sylavan.app.data.datasource.database.dao.LastQueriesDao_Impl;
import ru.sylavan.app.data.datasource.database.dao.ShoppingListDao;
import ru.sylavan.app.data.datasource.database.dao.ShoppingListDao_Impl;
import ru.sylavan.app.data.datasource.database.dao.StoreDao;
import ru.sylavan.app.data.datasource.database.dao.StoreDao_Impl;
import ru.sylavan.app.data.datasource.database.dao.UserDao;
import ru.sylavan.app.data.datasource.database.dao.UserDao_Impl;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

/**
 * Silences unchecked and deprecation warnings for the whole class; it has no effect at runtime.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GlobusRoomDatabase_Impl extends GlobusRoomDatabase {
  // Stays null until the first userDao() call. volatile lets the unlocked fast-path read there see
  // an instance fully built by another thread.
  public volatile UserDao_Impl cachedUserDao;

  public volatile BalanceDao_Impl cachedBalanceDao;

  public volatile StoreDao_Impl cachedStoreDao;

  public volatile LastQueriesDao_Impl cachedLastQueriesDao;

  public volatile FavoriteRecipeIdDao_Impl cachedFavoriteRecipeIdDao;

  public volatile ChatSettingsDao_Impl cachedChatSettingsDao;

  public volatile CartDao_Impl cachedCartDao;

  public volatile ShoppingListDao_Impl cachedShoppingListDao;

  public volatile CardDao_Impl cachedCardDao;

  // Last of the ten cached DAO fields. Each getter below writes only its own field and never
  // clears it, so the instance lives as long as this database object.
  public volatile ContextDao_Impl cachedContextDao;

  // Called by RoomDatabase during initialisation. It puts a RoomOpenHelper between SQLite and the
  // delegate below, then builds a SupportSQLiteOpenHelper from the configuration's context,
  // database name and that callback. A null name in the configuration gives an in-memory database,
  // as with the framework open helper.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // 22 is the schema version. RoomOpenHelper compares it with the version stored in the file to
    // decide between createAllTables, running migrations, or just opening.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(22) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Every column is NOT NULL and id is a plain primary key without AUTOINCREMENT, so the
        // inserted row must carry its own id. Inserting the same id again is a conflict that the
        // DAO's conflict strategy must settle.
        db.execSQL("CREATE TABLE IF NOT EXISTS `userTable` (`id` INTEGER NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `email` TEXT NOT NULL, `newEmail` TEXT NOT NULL, `isEmailConfirmed` INTEGER NOT NULL, `phone` TEXT NOT NULL, `birthdate` TEXT NOT NULL, `sex` TEXT NOT NULL, `isPersonalDataHandlingAllowed` INTEGER NOT NULL, `isLoyaltyAdvertisementAllowed` INTEGER NOT NULL, `isOtherAdvertisementAllowed` INTEGER NOT NULL, `isRulesAccepted` INTEGER NOT NULL, `refusePrintCheck` INTEGER NOT NULL, `favoriteStoreId` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `userType` INTEGER NOT NULL, `idmToken` TEXT NOT NULL, `emailReceipt` INTEGER NOT NULL, `emailReceiptAvailable` INTEGER NOT NULL, `type` INTEGER NOT NULL, `status` INTEGER NOT NULL, `cardNumber` TEXT NOT NULL, `displayCardNumber` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Only the status_-prefixed columns are nullable, so a store row can exist with no status
        // group at all. That holds as long as all four are null together.
        db.execSQL("CREATE TABLE IF NOT EXISTS `stores` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `address` TEXT NOT NULL, `schedule` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `status_scheduleId` INTEGER, `status_statusType` INTEGER, `status_nextChangeDateTime` TEXT, `status_description` TEXT, PRIMARY KEY(`id`))");
        // id has no NOT NULL, so inserting a null id lets SQLite assign the next AUTOINCREMENT
        // value. Both balance columns default to an empty string, and the validation at 195-197
        // expects exactly these nullability and default settings.
        db.execSQL("CREATE TABLE IF NOT EXISTS `balanceTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `totalBonusBalance` TEXT NOT NULL DEFAULT '', `charityBonusBalance` TEXT NOT NULL DEFAULT '', `lastUpdated` TEXT)");
        // value is the key, so saving the same query text twice addresses one row rather than
        // adding a second. Only timestamp can then differ.
        db.execSQL("CREATE TABLE IF NOT EXISTS `lastQueries` (`value` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`value`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `favoriteRecipesIds` (`id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The key (id, listId) lets one product id appear in several lists but only once per list.
        // The cascade deletes a list's products with the list, but only because 119 turns foreign
        // keys on. The parent table is created later at 83, which SQLite allows because references
        // are resolved when rows change, not at CREATE time.
        db.execSQL("CREATE TABLE IF NOT EXISTS `shoppingListProductTable` (`id` TEXT NOT NULL, `quantity` REAL NOT NULL, `isDone` INTEGER NOT NULL, `statusChangedDateTime` TEXT NOT NULL, `listId` TEXT NOT NULL, `short_badges` TEXT, `short_name` TEXT NOT NULL, `short_eanMain` TEXT, `short_id` TEXT NOT NULL, `short_previewImage` TEXT, `short_isAdult` INTEGER, `short_promoId` TEXT, `short_offer_offerType` INTEGER, `short_offer_dateEnd` TEXT, `short_offer_percent` INTEGER, `short_offer_description` TEXT, `short_offer_badgeText` TEXT, `short_price_tariffingPrice` REAL, `short_price_regularPrice` REAL, `short_price_endDate` TEXT, `short_price_orderPrice` REAL, `short_price_sellType` TEXT, `short_price_tariffingVolume` INTEGER, `short_price_tariffingUom` TEXT, `short_price_orderMinVolume` REAL, `short_price_orderStep` REAL, `short_price_orderUom` TEXT, `short_price_pieceVolume` REAL, `short_price_pieceValue` REAL, `short_price_pieceUom` TEXT, `short_price_unitVolume` INTEGER, `short_price_unitUom` TEXT, `short_price_unitPrice` REAL, `short_av_storeId` INTEGER, `short_av_name` TEXT NOT NULL, `short_av_active_true_text` TEXT, `short_av_active_false_text` TEXT, `short_av_selected` INTEGER, `short_av_active` INTEGER, `short_av_state` INTEGER NOT NULL, `short_av_dateNextDelivery` TEXT, `short_dep_id` INTEGER, `short_dep_name` TEXT, PRIMARY KEY(`id`, `listId`), FOREIGN KEY(`listId`) REFERENCES `shoppingListTable`(`shoppingListId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Non-unique index on the child column of the foreign key. It lets the cascade and
        // per-list queries find a list's products without scanning the table, and 280 expects it
        // with ascending order.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_shoppingListProductTable_listId` ON `shoppingListProductTable` (`listId`)");
        // Keyed by (productId, listId) in that order, so a product has at most one pending row per
        // list. Like the product table, its rows are removed by cascade when their list is
        // deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `pendingProductUpdatesTable` (`listId` TEXT NOT NULL, `dateTime` TEXT, `productId` TEXT NOT NULL, `quantity` REAL NOT NULL, `isBought` INTEGER NOT NULL, PRIMARY KEY(`productId`, `listId`), FOREIGN KEY(`listId`) REFERENCES `shoppingListTable`(`shoppingListId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_pendingProductUpdatesTable_listId` ON `pendingProductUpdatesTable` (`listId`)");
        // Parent of the two tables above. totalPositionsCount defaults to 0, so inserts that omit
        // it still satisfy NOT NULL, and 315 checks that default.
        db.execSQL("CREATE TABLE IF NOT EXISTS `shoppingListTable` (`shoppingListId` TEXT NOT NULL, `type` INTEGER NOT NULL, `name` TEXT NOT NULL, `creationDateTime` TEXT, `lastChangeDateTime` TEXT NOT NULL, `totalMembers` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `lastSyncDateTime` TEXT, `needToUpload` INTEGER NOT NULL, `totalPositionsCount` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`shoppingListId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `chatSettingsTable` (`id` INTEGER NOT NULL, `filesExt` TEXT NOT NULL, `filesMIMETypes` TEXT NOT NULL, `filesCount` INTEGER NOT NULL, `fileSize` INTEGER NOT NULL, `workingTimeStart` INTEGER NOT NULL, `workingTimeEnd` INTEGER NOT NULL, `allDayWorking` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `cartFromList` (`id` TEXT NOT NULL, `basketStep` REAL, `orderPrice` REAL, `availabilityText` TEXT, `availability` INTEGER NOT NULL, `perUnitText` TEXT, `imagePreview` TEXT, `name` TEXT, `department` TEXT, `maxQuantity` REAL, `quantity` REAL NOT NULL, `isDone` INTEGER NOT NULL, `addToListTimestamp` INTEGER NOT NULL, `doneTimestamp` INTEGER NOT NULL, `nameRequired` TEXT, `orderMinVolume` REAL NOT NULL, `promotionDescription` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `cardTable` (`number` TEXT NOT NULL, `displayNumber` TEXT NOT NULL, PRIMARY KEY(`number`))");
        // One row per contextType value because it is the primary key. unreadMsgCount defaults to
        // 0, matching the expected default at 386.
        db.execSQL("CREATE TABLE IF NOT EXISTS `headerTable` (`contextType` INTEGER NOT NULL, `savedStore` TEXT NOT NULL, `fullAddress` TEXT NOT NULL, `unreadMsgCount` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`contextType`))");
        // Unlike balanceTable, id here is AUTOINCREMENT and NOT NULL, which is why 397 expects
        // notNull true for it. Only the first seven columns are required; every context_-prefixed
        // column may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `contextTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `purchaseMethod` INTEGER NOT NULL, `storeId` INTEGER NOT NULL, `pvzId` TEXT NOT NULL, `userUuid` TEXT, `deviceId` TEXT, `imAvailable` INTEGER NOT NULL, `context_fullAddress` TEXT, `context_country` TEXT, `context_location` TEXT, `context_street` TEXT, `context_house` TEXT, `context_building` TEXT, `context_apartment` TEXT, `context_floor` TEXT, `context_porch` TEXT, `context_intercom` TEXT, `context_comment` TEXT, `context_latitude` REAL, `context_longitude` REAL, `context_applied` INTEGER, `context_name` TEXT, `context_id` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `authorizedUserShoppingListCounterTable` (`key` INTEGER NOT NULL, `counter` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        // Holds the schema identity hash that RoomOpenHelper reads on later opens. It is created
        // alongside the app tables but is never dropped at 95-109 or emptied at 466-479.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed key keeps exactly one row however often this runs. The
        // stored text must equal the first hash string passed at 443, or the open is treated as an
        // unexpected schema change.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '89dfca23d0aaebe8e0f7dabd45c7f731')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `userTable`");
        db.execSQL("DROP TABLE IF EXISTS `stores`");
        db.execSQL("DROP TABLE IF EXISTS `balanceTable`");
        db.execSQL("DROP TABLE IF EXISTS `lastQueries`");
        db.execSQL("DROP TABLE IF EXISTS `favoriteRecipesIds`");
        // Dropped ahead of its parent at 103; see the ordering note at 95.
        db.execSQL("DROP TABLE IF EXISTS `shoppingListProductTable`");
        db.execSQL("DROP TABLE IF EXISTS `pendingProductUpdatesTable`");
        db.execSQL("DROP TABLE IF EXISTS `shoppingListTable`");
        db.execSQL("DROP TABLE IF EXISTS `chatSettingsTable`");
        db.execSQL("DROP TABLE IF EXISTS `cartFromList`");
        db.execSQL("DROP TABLE IF EXISTS `cardTable`");
        db.execSQL("DROP TABLE IF EXISTS `headerTable`");
        db.execSQL("DROP TABLE IF EXISTS `contextTable`");
        db.execSQL("DROP TABLE IF EXISTS `authorizedUserShoppingListCounterTable`");
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // Publishes the connection to the shared RoomDatabase field that transactions and DAO
        // queries go through.
        GlobusRoomDatabase_Impl.this.mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking on this connection for the fourteen tables named in
        // createInvalidationTracker, so later writes through DAOs can notify observers.
        GlobusRoomDatabase_Impl.this.internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = GlobusRoomDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : GlobusRoomDatabase_Impl.this.mCallbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Initial capacity equals the column count, 24 here. Each later map is sized the same way.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(24);
        // Position 1 marks id as the first and only primary-key column, matching PRIMARY KEY(`id`)
        // at 74.
        _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUser.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, 1));
        _columnsUser.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, 1));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, 1));
        _columnsUser.put("newEmail", new TableInfo.Column("newEmail", "TEXT", true, 0, null, 1));
        _columnsUser.put("isEmailConfirmed", new TableInfo.Column("isEmailConfirmed", "INTEGER", true, 0, null, 1));
        _columnsUser.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, 1));
        _columnsUser.put("birthdate", new TableInfo.Column("birthdate", "TEXT", true, 0, null, 1));
        _columnsUser.put("sex", new TableInfo.Column("sex", "TEXT", true, 0, null, 1));
        _columnsUser.put("isPersonalDataHandlingAllowed", new TableInfo.Column("isPersonalDataHandlingAllowed", "INTEGER", true, 0, null, 1));
        _columnsUser.put("isLoyaltyAdvertisementAllowed", new TableInfo.Column("isLoyaltyAdvertisementAllowed", "INTEGER", true, 0, null, 1));
        _columnsUser.put("isOtherAdvertisementAllowed", new TableInfo.Column("isOtherAdvertisementAllowed", "INTEGER", true, 0, null, 1));
        _columnsUser.put("isRulesAccepted", new TableInfo.Column("isRulesAccepted", "INTEGER", true, 0, null, 1));
        _columnsUser.put("refusePrintCheck", new TableInfo.Column("refusePrintCheck", "INTEGER", true, 0, null, 1));
        _columnsUser.put("favoriteStoreId", new TableInfo.Column("favoriteStoreId", "INTEGER", true, 0, null, 1));
        _columnsUser.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, 1));
        _columnsUser.put("userType", new TableInfo.Column("userType", "INTEGER", true, 0, null, 1));
        _columnsUser.put("idmToken", new TableInfo.Column("idmToken", "TEXT", true, 0, null, 1));
        _columnsUser.put("emailReceipt", new TableInfo.Column("emailReceipt", "INTEGER", true, 0, null, 1));
        _columnsUser.put("emailReceiptAvailable", new TableInfo.Column("emailReceiptAvailable", "INTEGER", true, 0, null, 1));
        _columnsUser.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsUser.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        _columnsUser.put("cardNumber", new TableInfo.Column("cardNumber", "TEXT", true, 0, null, 1));
        _columnsUser.put("displayCardNumber", new TableInfo.Column("displayCardNumber", "TEXT", true, 0, null, 1));
        // No foreign keys are expected, so a userTable that has any fails the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("userTable", _columnsUser, _foreignKeysUser, _indicesUser);
        // The existing table is read from the live file. A table missing from the file makes this
        // result differ from the expected one, and validation fails.
        final TableInfo _existingUser = TableInfo.read(db, "userTable");
        // Mismatches in name, columns or foreign keys all make equals false.
        if (!_infoUser.equals(_existingUser)) {
          // The message names the table and its model class and prints the expected and found
          // descriptions, so a failing migration shows exactly which column differs.
          return new RoomOpenHelper.ValidationResult(false, "userTable(ru.sylavan.app.domain.model.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        final HashMap<String, TableInfo.Column> _columnsStores = new HashMap<String, TableInfo.Column>(10);
        _columnsStores.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsStores.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsStores.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
        _columnsStores.put("schedule", new TableInfo.Column("schedule", "TEXT", true, 0, null, 1));
        _columnsStores.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        _columnsStores.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        // notNull false for the four status_ columns reflects their lack of NOT NULL at 75.
        // Tightening either side without the other fails validation.
        _columnsStores.put("status_scheduleId", new TableInfo.Column("status_scheduleId", "INTEGER", false, 0, null, 1));
        _columnsStores.put("status_statusType", new TableInfo.Column("status_statusType", "INTEGER", false, 0, null, 1));
        _columnsStores.put("status_nextChangeDateTime", new TableInfo.Column("status_nextChangeDateTime", "TEXT", false, 0, null, 1));
        _columnsStores.put("status_description", new TableInfo.Column("status_description", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStores = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStores = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStores = new TableInfo("stores", _columnsStores, _foreignKeysStores, _indicesStores);
        final TableInfo _existingStores = TableInfo.read(db, "stores");
        if (!_infoStores.equals(_existingStores)) {
          return new RoomOpenHelper.ValidationResult(false, "stores(ru.sylavan.app.domain.model.ShortStore).\n"
                  + " Expected:\n" + _infoStores + "\n"
                  + " Found:\n" + _existingStores);
        }
        final HashMap<String, TableInfo.Column> _columnsBalanceTable = new HashMap<String, TableInfo.Column>(4);
        // notNull is false here because the CREATE at 76 leaves id without NOT NULL. It is still
        // key position 1.
        _columnsBalanceTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        // The default is compared as SQL text, "''" for DEFAULT '' at 76. Changing the default in
        // one place only would fail validation.
        _columnsBalanceTable.put("totalBonusBalance", new TableInfo.Column("totalBonusBalance", "TEXT", true, 0, "''", 1));
        _columnsBalanceTable.put("charityBonusBalance", new TableInfo.Column("charityBonusBalance", "TEXT", true, 0, "''", 1));
        _columnsBalanceTable.put("lastUpdated", new TableInfo.Column("lastUpdated", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBalanceTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBalanceTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBalanceTable = new TableInfo("balanceTable", _columnsBalanceTable, _foreignKeysBalanceTable, _indicesBalanceTable);
        final TableInfo _existingBalanceTable = TableInfo.read(db, "balanceTable");
        if (!_infoBalanceTable.equals(_existingBalanceTable)) {
          return new RoomOpenHelper.ValidationResult(false, "balanceTable(ru.sylavan.app.domain.model.Balance).\n"
                  + " Expected:\n" + _infoBalanceTable + "\n"
                  + " Found:\n" + _existingBalanceTable);
        }
        final HashMap<String, TableInfo.Column> _columnsLastQueries = new HashMap<String, TableInfo.Column>(2);
        // The text column value is the primary key (position 1), so lastQueries rows are found and
        // replaced by their string.
        _columnsLastQueries.put("value", new TableInfo.Column("value", "TEXT", true, 1, null, 1));
        _columnsLastQueries.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLastQueries = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLastQueries = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLastQueries = new TableInfo("lastQueries", _columnsLastQueries, _foreignKeysLastQueries, _indicesLastQueries);
        final TableInfo _existingLastQueries = TableInfo.read(db, "lastQueries");
        if (!_infoLastQueries.equals(_existingLastQueries)) {
          return new RoomOpenHelper.ValidationResult(false, "lastQueries(ru.sylavan.app.domain.model.LastQuery).\n"
                  + " Expected:\n" + _infoLastQueries + "\n"
                  + " Found:\n" + _existingLastQueries);
        }
        final HashMap<String, TableInfo.Column> _columnsFavoriteRecipesIds = new HashMap<String, TableInfo.Column>(3);
        _columnsFavoriteRecipesIds.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsFavoriteRecipesIds.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
        _columnsFavoriteRecipesIds.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteRecipesIds = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoriteRecipesIds = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoriteRecipesIds = new TableInfo("favoriteRecipesIds", _columnsFavoriteRecipesIds, _foreignKeysFavoriteRecipesIds, _indicesFavoriteRecipesIds);
        final TableInfo _existingFavoriteRecipesIds = TableInfo.read(db, "favoriteRecipesIds");
        if (!_infoFavoriteRecipesIds.equals(_existingFavoriteRecipesIds)) {
          return new RoomOpenHelper.ValidationResult(false, "favoriteRecipesIds(ru.sylavan.app.domain.model.FavoriteRecipeId).\n"
                  + " Expected:\n" + _infoFavoriteRecipesIds + "\n"
                  + " Found:\n" + _existingFavoriteRecipesIds);
        }
        // Capacity 43 matches the number of columns put below, from id through short_dep_name.
        final HashMap<String, TableInfo.Column> _columnsShoppingListProductTable = new HashMap<String, TableInfo.Column>(43);
        _columnsShoppingListProductTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsShoppingListProductTable.put("quantity", new TableInfo.Column("quantity", "REAL", true, 0, null, 1));
        _columnsShoppingListProductTable.put("isDone", new TableInfo.Column("isDone", "INTEGER", true, 0, null, 1));
        _columnsShoppingListProductTable.put("statusChangedDateTime", new TableInfo.Column("statusChangedDateTime", "TEXT", true, 0, null, 1));
        // Key positions trace the composite key: id is 1 and listId is 2, giving PRIMARY KEY(`id`,
        // `listId`) as at 79. Swapping the positions would describe a different key and fail
        // validation.
        _columnsShoppingListProductTable.put("listId", new TableInfo.Column("listId", "TEXT", true, 2, null, 1));
        _columnsShoppingListProductTable.put("short_badges", new TableInfo.Column("short_badges", "TEXT", false, 0, null, 1));
        _columnsShoppingListProductTable.put("short_name", new TableInfo.Column("short_name", "TEXT", true, 0, null, 1));
        _columnsShoppingListProductTable.put("short_eanMain", new TableInfo.Column("short_eanMain", "TEXT", false, 0, null, 1));
        _columnsShoppingListProductTable.put("short_id", new TableInfo.Column("short_id", "TEXT", true, 0, null, 1));
        _columnsShoppingListProductTable.put("short_previewImage", new TableInfo.Column("short_previewImage", "TEXT", false, 0, null, 1));
        _columnsShoppingListProductTable.put("short_isAdult", new TableInfo.Column("short_isAdult", "INTEGER", false, 0, null, 1));
        _columnsShoppingListProductTable.put("short_promoId", new TableInfo.Column("short_promoId", "TEXT", false, 0, null, 1));
        _columnsShoppingListProductTable.put("short_offer_offerType", new TableInfo.Column("short_offer_offerType", "INTEGER", false, 0, null, 1));
        _columnsShoppingListProductTable.put("short_offer_dateEnd", new TableInfo.Column("short_offer_dateEnd", "TEXT", false, 0, null, 1));
        _columnsShoppingListProductTable.put("short_offer_percent", new TableInfo.Column("short_offer_percent", "INTEGER", false, 0, null, 1));
        _columnsShoppingListProductTable.put("short_offer_description", new TableInfo.Column("short_offer_description", "TEXT", false, 0, null, 1));
        _columnsShoppingListProductTable.put("short_offer_badgeText", new TableInfo.Column("short_offer_badgeText", "TEXT", false, 0, null, 1));
        _columnsShoppingListProductTable.put("short_price_tariffingPrice", new TableInfo.Column("short_price_tariffingPrice", "REAL", false, 0, null, 1));
        _columnsShoppingListProductTable.put("short_price_regularPrice", new TableInfo.Column("short_price_regularPrice", "REAL", false, 0, null, 1));
        _columnsShoppingListProductTable.put("short_price_endDate", new TableInfo.Column("short_price_endDate", "TEXT", false, 0, null, 1));
        _columnsShoppingListProductTable.put("short_price_orderPrice", new TableInfo.Column("short_price_orderPrice", "REAL", false, 0, null, 1));
        _columnsShoppingListProductTable.put("short_price_sellType", new TableInfo.Column("short_price_sellType", "TEXT", false, 0, null, 1));
        _columnsShoppingListProductTable.put("short_price_tariffingVolume", new TableInfo.Column("short_price_tariffingVolume", "INTEGER", false, 0, null, 1));
        _columnsShoppingListProductTable.put("short_price_tariffingUom", new TableInfo.Column("short_price_tariffingUom", "TEXT", false, 0, null, 1));
        _columnsShoppingListProductTable.put("short_price_orderMinVolume", new TableInfo.Column("short_price_orderMinVolume", "REAL", false, 0, null, 1));
        _columnsShoppingListProductTable.put("short_price_orderStep", new TableInfo.Column("short_price_orderStep", "REAL", false, 0, null, 1));
        _columnsShoppingListProductTable.put("short_price_orderUom", new TableInfo.Column("short_price_orderUom", "TEXT", false, 0, null, 1));
        _columnsShoppingListProductTable.put("short_price_pieceVolume", new TableInfo.Column("short_price_pieceVolume", "REAL", false, 0, null, 1));
        _columnsShoppingListProductTable.put("short_price_pieceValue", new TableInfo.Column("short_price_pieceValue", "REAL", false, 0, null, 1));
        _columnsShoppingListProductTable.put("short_price_pieceUom", new TableInfo.Column("short_price_pieceUom", "TEXT", false, 0, null, 1));
        _columnsShoppingListProductTable.put("short_price_unitVolume", new TableInfo.Column("short_price_unitVolume", "INTEGER", false, 0, null, 1));
        _columnsShoppingListProductTable.put("short_price_unitUom", new TableInfo.Column("short_price_unitUom", "TEXT", false, 0, null, 1));
        _columnsShoppingListProductTable.put("short_price_unitPrice", new TableInfo.Column("short_price_unitPrice", "REAL", false, 0, null, 1));
        _columnsShoppingListProductTable.put("short_av_storeId", new TableInfo.Column("short_av_storeId", "INTEGER", false, 0, null, 1));
        // short_av_name and short_av_state are the only NOT NULL columns in the short_av_ group,
        // matching 79, so that group can never be stored as all nulls.
        _columnsShoppingListProductTable.put("short_av_name", new TableInfo.Column("short_av_name", "TEXT", true, 0, null, 1));
        _columnsShoppingListProductTable.put("short_av_active_true_text", new TableInfo.Column("short_av_active_true_text", "TEXT", false, 0, null, 1));
        _columnsShoppingListProductTable.put("short_av_active_false_text", new TableInfo.Column("short_av_active_false_text", "TEXT", false, 0, null, 1));
        _columnsShoppingListProductTable.put("short_av_selected", new TableInfo.Column("short_av_selected", "INTEGER", false, 0, null, 1));
        _columnsShoppingListProductTable.put("short_av_active", new TableInfo.Column("short_av_active", "INTEGER", false, 0, null, 1));
        _columnsShoppingListProductTable.put("short_av_state", new TableInfo.Column("short_av_state", "INTEGER", true, 0, null, 1));
        _columnsShoppingListProductTable.put("short_av_dateNextDelivery", new TableInfo.Column("short_av_dateNextDelivery", "TEXT", false, 0, null, 1));
        _columnsShoppingListProductTable.put("short_dep_id", new TableInfo.Column("short_dep_id", "INTEGER", false, 0, null, 1));
        _columnsShoppingListProductTable.put("short_dep_name", new TableInfo.Column("short_dep_name", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShoppingListProductTable = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are referenced table, ON DELETE action, ON UPDATE action, local columns and
        // referenced columns. They must mirror the FOREIGN KEY clause at 79: listId references
        // shoppingListId with CASCADE on delete and NO ACTION on update.
        _foreignKeysShoppingListProductTable.add(new TableInfo.ForeignKey("shoppingListTable", "CASCADE", "NO ACTION",Arrays.asList("listId"),Arrays.asList("shoppingListId")));
        final HashSet<TableInfo.Index> _indicesShoppingListProductTable = new HashSet<TableInfo.Index>(1);
        // Expected as non-unique with listId in ascending order, as created at 80.
        _indicesShoppingListProductTable.add(new TableInfo.Index("index_shoppingListProductTable_listId", false, Arrays.asList("listId"), Arrays.asList("ASC")));
        final TableInfo _infoShoppingListProductTable = new TableInfo("shoppingListProductTable", _columnsShoppingListProductTable, _foreignKeysShoppingListProductTable, _indicesShoppingListProductTable);
        final TableInfo _existingShoppingListProductTable = TableInfo.read(db, "shoppingListProductTable");
        if (!_infoShoppingListProductTable.equals(_existingShoppingListProductTable)) {
          return new RoomOpenHelper.ValidationResult(false, "shoppingListProductTable(ru.sylavan.app.domain.model.ShoppingListProduct).\n"
                  + " Expected:\n" + _infoShoppingListProductTable + "\n"
                  + " Found:\n" + _existingShoppingListProductTable);
        }
        final HashMap<String, TableInfo.Column> _columnsPendingProductUpdatesTable = new HashMap<String, TableInfo.Column>(5);
        // listId is key position 2 even though it is the first column, because the key at 81 is
        // (productId, listId). Map insertion order does not matter, only the position numbers do.
        _columnsPendingProductUpdatesTable.put("listId", new TableInfo.Column("listId", "TEXT", true, 2, null, 1));
        _columnsPendingProductUpdatesTable.put("dateTime", new TableInfo.Column("dateTime", "TEXT", false, 0, null, 1));
        // Position 1: productId leads the composite key.
        _columnsPendingProductUpdatesTable.put("productId", new TableInfo.Column("productId", "TEXT", true, 1, null, 1));
        _columnsPendingProductUpdatesTable.put("quantity", new TableInfo.Column("quantity", "REAL", true, 0, null, 1));
        _columnsPendingProductUpdatesTable.put("isBought", new TableInfo.Column("isBought", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPendingProductUpdatesTable = new HashSet<TableInfo.ForeignKey>(1);
        // Same cascade relationship to shoppingListTable as the product table, checked against 81.
        _foreignKeysPendingProductUpdatesTable.add(new TableInfo.ForeignKey("shoppingListTable", "CASCADE", "NO ACTION",Arrays.asList("listId"),Arrays.asList("shoppingListId")));
        final HashSet<TableInfo.Index> _indicesPendingProductUpdatesTable = new HashSet<TableInfo.Index>(1);
        _indicesPendingProductUpdatesTable.add(new TableInfo.Index("index_pendingProductUpdatesTable_listId", false, Arrays.asList("listId"), Arrays.asList("ASC")));
        final TableInfo _infoPendingProductUpdatesTable = new TableInfo("pendingProductUpdatesTable", _columnsPendingProductUpdatesTable, _foreignKeysPendingProductUpdatesTable, _indicesPendingProductUpdatesTable);
        final TableInfo _existingPendingProductUpdatesTable = TableInfo.read(db, "pendingProductUpdatesTable");
        if (!_infoPendingProductUpdatesTable.equals(_existingPendingProductUpdatesTable)) {
          return new RoomOpenHelper.ValidationResult(false, "pendingProductUpdatesTable(ru.sylavan.app.domain.model.PendingProductUpdate).\n"
                  + " Expected:\n" + _infoPendingProductUpdatesTable + "\n"
                  + " Found:\n" + _existingPendingProductUpdatesTable);
        }
        final HashMap<String, TableInfo.Column> _columnsShoppingListTable = new HashMap<String, TableInfo.Column>(10);
        _columnsShoppingListTable.put("shoppingListId", new TableInfo.Column("shoppingListId", "TEXT", true, 1, null, 1));
        _columnsShoppingListTable.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsShoppingListTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsShoppingListTable.put("creationDateTime", new TableInfo.Column("creationDateTime", "TEXT", false, 0, null, 1));
        _columnsShoppingListTable.put("lastChangeDateTime", new TableInfo.Column("lastChangeDateTime", "TEXT", true, 0, null, 1));
        _columnsShoppingListTable.put("totalMembers", new TableInfo.Column("totalMembers", "INTEGER", true, 0, null, 1));
        _columnsShoppingListTable.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, 1));
        _columnsShoppingListTable.put("lastSyncDateTime", new TableInfo.Column("lastSyncDateTime", "TEXT", false, 0, null, 1));
        _columnsShoppingListTable.put("needToUpload", new TableInfo.Column("needToUpload", "INTEGER", true, 0, null, 1));
        // The default "0" must match DEFAULT 0 at 83, and notNull stays true.
        _columnsShoppingListTable.put("totalPositionsCount", new TableInfo.Column("totalPositionsCount", "INTEGER", true, 0, "0", 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShoppingListTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShoppingListTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShoppingListTable = new TableInfo("shoppingListTable", _columnsShoppingListTable, _foreignKeysShoppingListTable, _indicesShoppingListTable);
        final TableInfo _existingShoppingListTable = TableInfo.read(db, "shoppingListTable");
        if (!_infoShoppingListTable.equals(_existingShoppingListTable)) {
          return new RoomOpenHelper.ValidationResult(false, "shoppingListTable(ru.sylavan.app.domain.model.ShoppingList).\n"
                  + " Expected:\n" + _infoShoppingListTable + "\n"
                  + " Found:\n" + _existingShoppingListTable);
        }
        final HashMap<String, TableInfo.Column> _columnsChatSettingsTable = new HashMap<String, TableInfo.Column>(8);
        // id is the sole key, so chatSettingsTable holds one row per id value.
        _columnsChatSettingsTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsChatSettingsTable.put("filesExt", new TableInfo.Column("filesExt", "TEXT", true, 0, null, 1));
        _columnsChatSettingsTable.put("filesMIMETypes", new TableInfo.Column("filesMIMETypes", "TEXT", true, 0, null, 1));
        _columnsChatSettingsTable.put("filesCount", new TableInfo.Column("filesCount", "INTEGER", true, 0, null, 1));
        _columnsChatSettingsTable.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0, null, 1));
        _columnsChatSettingsTable.put("workingTimeStart", new TableInfo.Column("workingTimeStart", "INTEGER", true, 0, null, 1));
        _columnsChatSettingsTable.put("workingTimeEnd", new TableInfo.Column("workingTimeEnd", "INTEGER", true, 0, null, 1));
        _columnsChatSettingsTable.put("allDayWorking", new TableInfo.Column("allDayWorking", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatSettingsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatSettingsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatSettingsTable = new TableInfo("chatSettingsTable", _columnsChatSettingsTable, _foreignKeysChatSettingsTable, _indicesChatSettingsTable);
        final TableInfo _existingChatSettingsTable = TableInfo.read(db, "chatSettingsTable");
        if (!_infoChatSettingsTable.equals(_existingChatSettingsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "chatSettingsTable(ru.sylavan.app.domain.model.socket.chat.ChatSettings).\n"
                  + " Expected:\n" + _infoChatSettingsTable + "\n"
                  + " Found:\n" + _existingChatSettingsTable);
        }
        final HashMap<String, TableInfo.Column> _columnsCartFromList = new HashMap<String, TableInfo.Column>(17);
        // The text id is the key of cartFromList. Only availability, quantity, isDone, the two
        // timestamps and orderMinVolume are required; the other columns accept null.
        _columnsCartFromList.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsCartFromList.put("basketStep", new TableInfo.Column("basketStep", "REAL", false, 0, null, 1));
        _columnsCartFromList.put("orderPrice", new TableInfo.Column("orderPrice", "REAL", false, 0, null, 1));
        _columnsCartFromList.put("availabilityText", new TableInfo.Column("availabilityText", "TEXT", false, 0, null, 1));
        _columnsCartFromList.put("availability", new TableInfo.Column("availability", "INTEGER", true, 0, null, 1));
        _columnsCartFromList.put("perUnitText", new TableInfo.Column("perUnitText", "TEXT", false, 0, null, 1));
        _columnsCartFromList.put("imagePreview", new TableInfo.Column("imagePreview", "TEXT", false, 0, null, 1));
        _columnsCartFromList.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsCartFromList.put("department", new TableInfo.Column("department", "TEXT", false, 0, null, 1));
        _columnsCartFromList.put("maxQuantity", new TableInfo.Column("maxQuantity", "REAL", false, 0, null, 1));
        _columnsCartFromList.put("quantity", new TableInfo.Column("quantity", "REAL", true, 0, null, 1));
        _columnsCartFromList.put("isDone", new TableInfo.Column("isDone", "INTEGER", true, 0, null, 1));
        _columnsCartFromList.put("addToListTimestamp", new TableInfo.Column("addToListTimestamp", "INTEGER", true, 0, null, 1));
        _columnsCartFromList.put("doneTimestamp", new TableInfo.Column("doneTimestamp", "INTEGER", true, 0, null, 1));
        _columnsCartFromList.put("nameRequired", new TableInfo.Column("nameRequired", "TEXT", false, 0, null, 1));
        _columnsCartFromList.put("orderMinVolume", new TableInfo.Column("orderMinVolume", "REAL", true, 0, null, 1));
        _columnsCartFromList.put("promotionDescription", new TableInfo.Column("promotionDescription", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCartFromList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCartFromList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCartFromList = new TableInfo("cartFromList", _columnsCartFromList, _foreignKeysCartFromList, _indicesCartFromList);
        final TableInfo _existingCartFromList = TableInfo.read(db, "cartFromList");
        if (!_infoCartFromList.equals(_existingCartFromList)) {
          return new RoomOpenHelper.ValidationResult(false, "cartFromList(ru.sylavan.app.domain.model.CartProduct).\n"
                  + " Expected:\n" + _infoCartFromList + "\n"
                  + " Found:\n" + _existingCartFromList);
        }
        final HashMap<String, TableInfo.Column> _columnsCardTable = new HashMap<String, TableInfo.Column>(2);
        // The card number itself is the primary key, so storing the same number twice addresses
        // one row.
        _columnsCardTable.put("number", new TableInfo.Column("number", "TEXT", true, 1, null, 1));
        _columnsCardTable.put("displayNumber", new TableInfo.Column("displayNumber", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCardTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCardTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCardTable = new TableInfo("cardTable", _columnsCardTable, _foreignKeysCardTable, _indicesCardTable);
        final TableInfo _existingCardTable = TableInfo.read(db, "cardTable");
        if (!_infoCardTable.equals(_existingCardTable)) {
          return new RoomOpenHelper.ValidationResult(false, "cardTable(ru.sylavan.app.domain.model.card.CardDt).\n"
                  + " Expected:\n" + _infoCardTable + "\n"
                  + " Found:\n" + _existingCardTable);
        }
        final HashMap<String, TableInfo.Column> _columnsHeaderTable = new HashMap<String, TableInfo.Column>(4);
        // contextType is the key; see 87.
        _columnsHeaderTable.put("contextType", new TableInfo.Column("contextType", "INTEGER", true, 1, null, 1));
        _columnsHeaderTable.put("savedStore", new TableInfo.Column("savedStore", "TEXT", true, 0, null, 1));
        _columnsHeaderTable.put("fullAddress", new TableInfo.Column("fullAddress", "TEXT", true, 0, null, 1));
        // Default "0" matches DEFAULT 0 for unreadMsgCount at 87.
        _columnsHeaderTable.put("unreadMsgCount", new TableInfo.Column("unreadMsgCount", "INTEGER", true, 0, "0", 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHeaderTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHeaderTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHeaderTable = new TableInfo("headerTable", _columnsHeaderTable, _foreignKeysHeaderTable, _indicesHeaderTable);
        final TableInfo _existingHeaderTable = TableInfo.read(db, "headerTable");
        if (!_infoHeaderTable.equals(_existingHeaderTable)) {
          return new RoomOpenHelper.ValidationResult(false, "headerTable(ru.sylavan.app.domain.model.Header).\n"
                  + " Expected:\n" + _infoHeaderTable + "\n"
                  + " Found:\n" + _existingHeaderTable);
        }
        final HashMap<String, TableInfo.Column> _columnsContextTable = new HashMap<String, TableInfo.Column>(23);
        // notNull true, unlike balanceTable's id at 195, because 88 declares this AUTOINCREMENT
        // key NOT NULL.
        _columnsContextTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsContextTable.put("purchaseMethod", new TableInfo.Column("purchaseMethod", "INTEGER", true, 0, null, 1));
        _columnsContextTable.put("storeId", new TableInfo.Column("storeId", "INTEGER", true, 0, null, 1));
        _columnsContextTable.put("pvzId", new TableInfo.Column("pvzId", "TEXT", true, 0, null, 1));
        _columnsContextTable.put("userUuid", new TableInfo.Column("userUuid", "TEXT", false, 0, null, 1));
        _columnsContextTable.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, 1));
        _columnsContextTable.put("imAvailable", new TableInfo.Column("imAvailable", "INTEGER", true, 0, null, 1));
        _columnsContextTable.put("context_fullAddress", new TableInfo.Column("context_fullAddress", "TEXT", false, 0, null, 1));
        _columnsContextTable.put("context_country", new TableInfo.Column("context_country", "TEXT", false, 0, null, 1));
        _columnsContextTable.put("context_location", new TableInfo.Column("context_location", "TEXT", false, 0, null, 1));
        _columnsContextTable.put("context_street", new TableInfo.Column("context_street", "TEXT", false, 0, null, 1));
        _columnsContextTable.put("context_house", new TableInfo.Column("context_house", "TEXT", false, 0, null, 1));
        _columnsContextTable.put("context_building", new TableInfo.Column("context_building", "TEXT", false, 0, null, 1));
        _columnsContextTable.put("context_apartment", new TableInfo.Column("context_apartment", "TEXT", false, 0, null, 1));
        _columnsContextTable.put("context_floor", new TableInfo.Column("context_floor", "TEXT", false, 0, null, 1));
        _columnsContextTable.put("context_porch", new TableInfo.Column("context_porch", "TEXT", false, 0, null, 1));
        _columnsContextTable.put("context_intercom", new TableInfo.Column("context_intercom", "TEXT", false, 0, null, 1));
        _columnsContextTable.put("context_comment", new TableInfo.Column("context_comment", "TEXT", false, 0, null, 1));
        _columnsContextTable.put("context_latitude", new TableInfo.Column("context_latitude", "REAL", false, 0, null, 1));
        _columnsContextTable.put("context_longitude", new TableInfo.Column("context_longitude", "REAL", false, 0, null, 1));
        _columnsContextTable.put("context_applied", new TableInfo.Column("context_applied", "INTEGER", false, 0, null, 1));
        _columnsContextTable.put("context_name", new TableInfo.Column("context_name", "TEXT", false, 0, null, 1));
        _columnsContextTable.put("context_id", new TableInfo.Column("context_id", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContextTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContextTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContextTable = new TableInfo("contextTable", _columnsContextTable, _foreignKeysContextTable, _indicesContextTable);
        final TableInfo _existingContextTable = TableInfo.read(db, "contextTable");
        if (!_infoContextTable.equals(_existingContextTable)) {
          return new RoomOpenHelper.ValidationResult(false, "contextTable(ru.sylavan.app.domain.model.context.AppContext).\n"
                  + " Expected:\n" + _infoContextTable + "\n"
                  + " Found:\n" + _existingContextTable);
        }
        final HashMap<String, TableInfo.Column> _columnsAuthorizedUserShoppingListCounterTable = new HashMap<String, TableInfo.Column>(2);
        // key is the single-column primary key of the counter table.
        _columnsAuthorizedUserShoppingListCounterTable.put("key", new TableInfo.Column("key", "INTEGER", true, 1, null, 1));
        _columnsAuthorizedUserShoppingListCounterTable.put("counter", new TableInfo.Column("counter", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAuthorizedUserShoppingListCounterTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAuthorizedUserShoppingListCounterTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAuthorizedUserShoppingListCounterTable = new TableInfo("authorizedUserShoppingListCounterTable", _columnsAuthorizedUserShoppingListCounterTable, _foreignKeysAuthorizedUserShoppingListCounterTable, _indicesAuthorizedUserShoppingListCounterTable);
        final TableInfo _existingAuthorizedUserShoppingListCounterTable = TableInfo.read(db, "authorizedUserShoppingListCounterTable");
        if (!_infoAuthorizedUserShoppingListCounterTable.equals(_existingAuthorizedUserShoppingListCounterTable)) {
          return new RoomOpenHelper.ValidationResult(false, "authorizedUserShoppingListCounterTable(ru.sylavan.app.domain.model.AuthUserShoppingListCounter).\n"
                  + " Expected:\n" + _infoAuthorizedUserShoppingListCounterTable + "\n"
                  + " Found:\n" + _existingAuthorizedUserShoppingListCounterTable);
        }
        // Reached only when all fourteen tables matched their expected layout.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "89dfca23d0aaebe8e0f7dabd45c7f731", "97ba98410f9eb8fb4ada20f86fa5c613");
    // The builder starts from the app context carried by the configuration.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.Companion.builder(configuration.context);
    // The name from the configuration decides the file; see 69 for null.
    _sqliteConfigBuilder.name(configuration.name);
    // Routes create, upgrade and open events into RoomOpenHelper, which in turn calls the delegate
    // above.
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _configuration = _sqliteConfigBuilder.build();
    // The factory comes from the configuration, so whoever builds the database decides which
    // SQLite implementation actually opens the file.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_configuration);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "userTable", "stores", "balanceTable", "lastQueries", "favoriteRecipesIds", "shoppingListProductTable", "pendingProductUpdatesTable", "shoppingListTable", "chatSettingsTable", "cartFromList", "cardTable", "headerTable", "contextTable", "authorizedUserShoppingListCounterTable");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread unless main-thread queries were allowed, since the
    // deletes, checkpoint and VACUUM below can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All fourteen deletes commit together or not at all.
      super.beginTransaction();
      // Postpones foreign-key checks until commit, so the outcome does not depend on the order of
      // the deletes below. Any violation is reported only when the transaction ends.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `userTable`");
      _db.execSQL("DELETE FROM `stores`");
      _db.execSQL("DELETE FROM `balanceTable`");
      _db.execSQL("DELETE FROM `lastQueries`");
      _db.execSQL("DELETE FROM `favoriteRecipesIds`");
      // Child tables are emptied before shoppingListTable at 473, so the cascade there finds
      // nothing left to delete.
      _db.execSQL("DELETE FROM `shoppingListProductTable`");
      _db.execSQL("DELETE FROM `pendingProductUpdatesTable`");
      _db.execSQL("DELETE FROM `shoppingListTable`");
      _db.execSQL("DELETE FROM `chatSettingsTable`");
      _db.execSQL("DELETE FROM `cartFromList`");
      _db.execSQL("DELETE FROM `cardTable`");
      _db.execSQL("DELETE FROM `headerTable`");
      _db.execSQL("DELETE FROM `contextTable`");
      _db.execSQL("DELETE FROM `authorizedUserShoppingListCounterTable`");
      // Without this mark, endTransaction at 482 would roll back every delete above.
      super.setTransactionSuccessful();
    } finally {
      // In finally, so a failing delete still ends the transaction, rolling it back because it was
      // never marked successful.
      super.endTransaction();
      // Forces a full write-ahead-log checkpoint so the deletions reach the main database file.
      // The returned cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction. If the caller already held an outer transaction, that
      // transaction is still open after 482, so the vacuum is skipped and the file keeps its size.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BalanceDao.class, BalanceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StoreDao.class, StoreDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LastQueriesDao.class, LastQueriesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavoriteRecipeIdDao.class, FavoriteRecipeIdDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatSettingsDao.class, ChatSettingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CartDao.class, CartDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShoppingListDao.class, ShoppingListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CardDao.class, CardDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContextDao.class, ContextDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList(new Migration[]{new DatabaseAutoMigration()});
  }

  @Override
  public UserDao userDao() {
    if (cachedUserDao != null) {
      return cachedUserDao;
    } else {
      // Every DAO getter locks on this same database object, so first calls to different getters
      // on different threads briefly wait for each other.
      synchronized(this) {
        if(cachedUserDao == null) {
          // The DAO receives this database and runs its queries through it, and so through the
          // connection published at 118.
          cachedUserDao = new UserDao_Impl(this);
        }
        return cachedUserDao;
      }
    }
  }

  @Override
  public BalanceDao balanceDao() {
    if (cachedBalanceDao != null) {
      return cachedBalanceDao;
    } else {
      synchronized(this) {
        if(cachedBalanceDao == null) {
          cachedBalanceDao = new BalanceDao_Impl(this);
        }
        return cachedBalanceDao;
      }
    }
  }

  @Override
  public StoreDao storeDao() {
    if (cachedStoreDao != null) {
      return cachedStoreDao;
    } else {
      synchronized(this) {
        if(cachedStoreDao == null) {
          cachedStoreDao = new StoreDao_Impl(this);
        }
        return cachedStoreDao;
      }
    }
  }

  @Override
  public LastQueriesDao lastQueriesDao() {
    if (cachedLastQueriesDao != null) {
      return cachedLastQueriesDao;
    } else {
      synchronized(this) {
        if(cachedLastQueriesDao == null) {
          cachedLastQueriesDao = new LastQueriesDao_Impl(this);
        }
        return cachedLastQueriesDao;
      }
    }
  }

  @Override
  public FavoriteRecipeIdDao favoriteRecipesIdsDao() {
    if (cachedFavoriteRecipeIdDao != null) {
      return cachedFavoriteRecipeIdDao;
    } else {
      synchronized(this) {
        if(cachedFavoriteRecipeIdDao == null) {
          cachedFavoriteRecipeIdDao = new FavoriteRecipeIdDao_Impl(this);
        }
        return cachedFavoriteRecipeIdDao;
      }
    }
  }

  @Override
  public ChatSettingsDao chatSettingsDao() {
    if (cachedChatSettingsDao != null) {
      return cachedChatSettingsDao;
    } else {
      synchronized(this) {
        if(cachedChatSettingsDao == null) {
          cachedChatSettingsDao = new ChatSettingsDao_Impl(this);
        }
        return cachedChatSettingsDao;
      }
    }
  }

  @Override
  public CartDao cartDao() {
    if (cachedCartDao != null) {
      return cachedCartDao;
    } else {
      synchronized(this) {
        if(cachedCartDao == null) {
          cachedCartDao = new CartDao_Impl(this);
        }
        return cachedCartDao;
      }
    }
  }

  @Override
  public ShoppingListDao shoppingListDao() {
    if (cachedShoppingListDao != null) {
      return cachedShoppingListDao;
    } else {
      synchronized(this) {
        if(cachedShoppingListDao == null) {
          cachedShoppingListDao = new ShoppingListDao_Impl(this);
        }
        return cachedShoppingListDao;
      }
    }
  }

  @Override
  public CardDao cardDao() {
    if (cachedCardDao != null) {
      return cachedCardDao;
    } else {
      synchronized(this) {
        if(cachedCardDao == null) {
          cachedCardDao = new CardDao_Impl(this);
        }
        return cachedCardDao;
      }
    }
  }

  @Override
  public ContextDao contextDao() {
    if (cachedContextDao != null) {
      return cachedContextDao;
    } else {
      synchronized(this) {
        if(cachedContextDao == null) {
          cachedContextDao = new ContextDao_Impl(this);
        }
        return cachedContextDao;
      }
    }
  }
}
