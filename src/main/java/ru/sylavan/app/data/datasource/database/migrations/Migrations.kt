/*
 * Upgrades the app's local SQLite database step by step with Room migrations, from schema version
 * 1 up to 22. Each step is a Migration object whose migrate method sends raw SQL through
 * SupportSQLiteDatabase.execSQL. When these objects are handed to Room, it runs the ones whose
 * version pairs connect the installed version to the target, in ascending order, so each step
 * relies on the schema that the previous step left behind. Most steps either add nullable or
 * defaulted columns with ALTER TABLE, or rebuild a table by creating a replacement, copying its
 * rows, dropping the old table and renaming the new one. MIGRATION_8_9 also reshapes data: it
 * moves the products of a single list table into a new list table and a new product table, and
 * keys them by DEFAULT_SHOPPING_LIST_ID.
 */
package ru.sylavan.app.data.datasource.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.sylavan.app.AppDelegate
import ru.sylavan.app.R

/**
 * Identifier given to the list that MIGRATION_8_9 creates and to every product it moves. Both the
 * shoppingListId of that list row and the listId of each moved product row are written as this
 * exact text. Rows written during that migration keep the value they received. If the constant
 * changes later, those rows are not rewritten, and a lookup by the new value will not match them.
 */
const val DEFAULT_SHOPPING_LIST_ID = "default_list"

/**
 * Adds two nullable TEXT columns to productsFromList. SQLite's ADD COLUMN gives every existing row
 * NULL in a column that has no DEFAULT, so no values need to be filled in. The table keeps its
 * rows and its primary key.
 */
val MIGRATION_1_2 = object : Migration(1, 2) {
    // Room calls migrate once, on the open database, when it upgrades from version 1 to 2. After
    // the last migration in a chain, Room checks every table against its entity definitions and
    // fails the open on any mismatch. The SQL in each step therefore has to produce exactly the
    // column names, types and nullability those entities declare.
    override fun migrate(database: SupportSQLiteDatabase) {
        // Each ALTER TABLE adds one column, because SQLite accepts only a single ADD COLUMN per
        // statement. That is why each addition in this file is its own execSQL call.
        database.execSQL(
            "ALTER TABLE productsFromList" +
                    " ADD COLUMN short_actionId TEXT"
        )
        database.execSQL(
            "ALTER TABLE productsFromList" +
                    " ADD COLUMN short_promoId TEXT"
        )
    }
}

/**
 * Adds four status_ columns to stores. All of them are nullable, so every existing store row holds
 * NULL in each until new data is written. MIGRATION_9_10 later adds a separate schedule column to
 * the same table.
 */
val MIGRATION_2_3 = object : Migration(2, 3) {
    // The framework's open helper runs the upgrade inside one transaction. If any of the four
    // statements below fails, the earlier ones in this call are rolled back with it, and the
    // database stays at version 2.
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "ALTER TABLE stores" +
                    " ADD COLUMN status_scheduleId INTEGER"
        )
        database.execSQL(
            "ALTER TABLE stores" +
                    " ADD COLUMN status_statusType INTEGER"
        )
        // status_nextChangeDateTime is stored as TEXT, unlike status_scheduleId and
        // status_statusType, which are INTEGER. Any code that reads it gets a string to parse
        // rather than a number.
        database.execSQL(
            "ALTER TABLE stores" +
                    " ADD COLUMN status_nextChangeDateTime TEXT"
        )
        database.execSQL(
            "ALTER TABLE stores" +
                    " ADD COLUMN status_description TEXT"
        )
    }
}

/**
 * Adds two nullable URL columns to appConfigTable, and existing rows read NULL for both.
 * MIGRATION_6_7 later empties this table and MIGRATION_13_14 drops it, so these columns exist only
 * in the versions between those steps.
 */
val MIGRATION_3_4 = object : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "ALTER TABLE appConfigTable" +
                    " ADD COLUMN whatsappUrl TEXT"
        )
        database.execSQL(
            "ALTER TABLE appConfigTable" +
                    " ADD COLUMN telegramUrl TEXT"
        )
    }
}

/**
 * Adds idmToken to userTable as NOT NULL. SQLite rejects ADD COLUMN with NOT NULL unless a
 * non-NULL default is given. The DEFAULT clause is what lets the statement run on a table that
 * already holds rows, and each existing user row receives that default.
 */
val MIGRATION_4_5 = object : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "ALTER TABLE userTable" +
                    " ADD COLUMN idmToken TEXT NOT NULL DEFAULT ''"
        )
    }
}

/**
 * Creates chatSettingsTable with no rows; nothing is copied or seeded into it. IF NOT EXISTS turns
 * the statement into a no-op when a table with that name is already present, and any existing
 * definition and rows are left untouched.
 */
val MIGRATION_5_6 = object : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Every column is NOT NULL and has no DEFAULT, so each insert into this table must supply
        // all of them. workingTimeStart and workingTimeEnd are INTEGER columns, so those times are
        // stored as numbers rather than as formatted text. The key is id alone.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS chatSettingsTable (\n" +
                    "                    id INTEGER NOT NULL,\n" +
                    "                    filesExt TEXT NOT NULL,\n" +
                    "                    filesMIMETypes TEXT NOT NULL,\n" +
                    "                    fileSize INTEGER NOT NULL,\n" +
                    "                    filesCount INTEGER NOT NULL,\n" +
                    "                    workingTimeStart INTEGER NOT NULL,\n" +
                    "                    workingTimeEnd INTEGER NOT NULL,\n" +
                    "                    allDayWorking INTEGER NOT NULL,\n" +
                    "                    PRIMARY KEY(id)\n" +
                    "                )"
        )
    }
}

/**
 * Adds termsOfUseUrl to appConfigTable and then deletes all of its rows. After this step the table
 * has the new column but no data. No row from before the upgrade is left with a NULL
 * termsOfUseUrl, and code that reads the config finds an empty table until new rows are written.
 */
val MIGRATION_6_7 = object : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "ALTER TABLE appConfigTable" +
                    " ADD COLUMN termsOfUseUrl TEXT"
        )
        // A DELETE without a WHERE clause removes every row but keeps the table and its columns.
        // MIGRATION_13_14 later removes the table itself.
        database.execSQL(
            """DELETE FROM appConfigTable"""
        )
    }
}

/**
 * Adds two INTEGER NOT NULL columns to userTable, each with DEFAULT 0. The default is required for
 * ALTER TABLE to accept NOT NULL, and every existing user row starts with 0 in both columns.
 */
val MIGRATION_7_8 = object : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "ALTER TABLE userTable" +
                    " ADD COLUMN emailReceipt INTEGER NOT NULL DEFAULT 0"
        )
        // Added separately from emailReceipt because SQLite allows one column per ALTER TABLE.
        // Each of the two new columns gets its own default.
        database.execSQL(
            "ALTER TABLE userTable" +
                    " ADD COLUMN emailReceiptAvailable INTEGER NOT NULL DEFAULT 0"
        )
    }
}

/**
 * Replaces the single-list table productsFromList with a list table and a per-list product table,
 * and carries the existing products over. The steps must run in this order: create both new
 * tables, copy the products into the default list, create the default list row from those copied
 * products, create the pending-updates table, drop the old table, then build the listId indexes.
 * The list name is read from resources through AppDelegate.appContext when this runs, so that
 * context must be set by then, and the locale active at that moment decides the stored name.
 */
val MIGRATION_8_9 = object : Migration(8, 9) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // shoppingListId is the TEXT primary key of the list table. creationDateTime and
        // lastSyncDateTime may be NULL, but lastChangeDateTime may not. The default-list insert
        // below must therefore always supply lastChangeDateTime, which it takes from the newest
        // copied product.
        database.execSQL(
            """
                 CREATE TABLE IF NOT EXISTS shoppingListTable (
                 shoppingListId TEXT NOT NULL,
                 type INTEGER NOT NULL,
                 name TEXT NOT NULL,
                 creationDateTime TEXT,
                 lastChangeDateTime TEXT NOT NULL,
                 lastSyncDateTime TEXT,
                 totalMembers INTEGER NOT NULL,
                 isDefault INTEGER NOT NULL,
                 needToUpload INTEGER NOT NULL,
                 PRIMARY KEY(shoppingListId)
            )"""
        )
        // The primary key is (id, listId), so a product id can appear once in each list but never
        // twice in the same list. The foreign key ties listId to shoppingListTable, and when
        // SQLite enforces foreign keys, ON DELETE CASCADE removes a list's products together with
        // the list. The short_ columns hold product fields flattened into the prefixed groups
        // short_offer_, short_price_, short_av_ and short_dep_.
        database.execSQL(
            """
             CREATE TABLE IF NOT EXISTS shoppingListProductTable (
             id TEXT NOT NULL,
             quantity REAL NOT NULL,
             isDone INTEGER NOT NULL,
             listId TEXT NOT NULL,
             statusChangedDateTime TEXT NOT NULL,
             short_badges TEXT,
             short_name TEXT NOT NULL,
             short_eanMain TEXT,
             short_id TEXT NOT NULL,
             short_previewImage TEXT,
             short_isAdult INTEGER,
             short_actionId TEXT,
             short_promoId TEXT,
             short_offer_offerType INTEGER,
             short_offer_dateEnd TEXT,
             short_offer_percent INTEGER,
             short_offer_description TEXT,
             short_offer_badgeText TEXT,
             short_price_tariffingPrice REAL,
             short_price_regularPrice REAL,
             short_price_endDate TEXT,
             short_price_orderPrice REAL,
             short_price_sellType TEXT,
             short_price_tariffingVolume INTEGER,
             short_price_tariffingUom TEXT,
             short_price_orderMinVolume REAL,
             short_price_orderStep REAL,
             short_price_orderUom TEXT,
             short_price_pieceVolume REAL,
             short_price_pieceValue REAL,
             short_price_pieceUom TEXT,
             short_price_unitVolume INTEGER,
             short_price_unitUom TEXT,
             short_price_unitPrice REAL,
             short_av_storeId INTEGER NOT NULL,
             short_av_name TEXT NOT NULL,
             short_av_quantity REAL,
             short_av_dateNextDelivery TEXT,
             short_av_state INTEGER NOT NULL,
             short_dep_id INTEGER,
             short_dep_name TEXT,
             PRIMARY KEY(id, listId),
             FOREIGN KEY(listId) REFERENCES shoppingListTable(shoppingListId)
             ON UPDATE no action ON DELETE cascade
             )"""
        )
        // Existing products of the old single list are moved into the default shopping list
        database.execSQL(
            """
             INSERT INTO shoppingListProductTable (
             id, quantity, isDone, short_badges,
             short_name, short_eanMain, short_id,
             short_previewImage, short_isAdult,
             short_actionId, short_promoId, short_offer_offerType,
             short_offer_dateEnd, short_offer_percent,
             short_offer_description, short_offer_badgeText,
             short_price_tariffingPrice, short_price_regularPrice,
             short_price_endDate, short_price_orderPrice,
             short_price_sellType, short_price_tariffingVolume,
             short_price_tariffingUom, short_price_orderMinVolume,
             short_price_orderStep, short_price_orderUom,
             short_price_pieceVolume, short_price_pieceValue,
             short_price_pieceUom, short_price_unitVolume,
             short_price_unitUom, short_price_unitPrice,
             short_av_storeId, short_av_name,
             short_av_quantity, short_av_dateNextDelivery,
             short_av_state, short_dep_id, short_dep_name,
             statusChangedDateTime, listId
             )
             SELECT
             id, quantity, isDone, short_badges,
             short_name, short_eanMain, short_id,
             short_previewImage, short_isAdult,
             short_actionId, short_promoId, short_offer_offerType,
             short_offer_dateEnd, short_offer_percent,
             short_offer_description, short_offer_badgeText,
             short_price_tariffingPrice, short_price_regularPrice,
             short_price_endDate, short_price_orderPrice,
             short_price_sellType, short_price_tariffingVolume,
             short_price_tariffingUom, short_price_orderMinVolume,
             short_price_orderStep, short_price_orderUom,
             short_price_pieceVolume, short_price_pieceValue,
             short_price_pieceUom, short_price_unitVolume,
             short_price_unitUom, short_price_unitPrice,
             short_av_storeId, short_av_name,
             short_av_quantity, short_av_dateNextDelivery,
             short_av_state, short_dep_id, short_dep_name,
             STRFTIME(
             '%Y-%m-%dT%H:%M:%S+00:00',
             (CASE WHEN isDone THEN doneTimestamp ELSE addToListTimestamp END) / 1000,
             'unixepoch'
             ),
             "$DEFAULT_SHOPPING_LIST_ID"
             FROM
             productsFromList
             """
        )
        // Creates the default list only if productsFromList held at least one row. The SELECT has
        // no FROM, so it yields one row, and the WHERE EXISTS filter keeps or drops it; afterwards
        // the list and its products either both exist or neither does. lastChangeDateTime takes
        // the greatest copied statusChangedDateTime. STRFTIME built those values from a
        // millisecond timestamp integer-divided by 1000, so 1999 becomes 1 and the 999 ms are
        // dropped. All values share one UTC layout with a fixed +00:00 suffix, so sorting the text
        // DESC picks the latest time.
        database.execSQL(
            """
                 INSERT INTO shoppingListTable (
                 shoppingListId, type, name, totalMembers, isDefault, needToUpload, lastChangeDateTime
                 )
                 SELECT
                 "$DEFAULT_SHOPPING_LIST_ID",
                 1,
                 "${AppDelegate.appContext.getString(R.string.default_list_name)}",
                 0,
                 1,
                 1,
                (SELECT statusChangedDateTime FROM shoppingListProductTable ORDER BY statusChangedDateTime DESC LIMIT 1)
                 WHERE EXISTS (SELECT * FROM productsFromList)
            """
        )
        // Creates pendingProductUpdatesTable with no rows. Its primary key is (productId, listId),
        // so it holds at most one pending row per product in each list. A plain INSERT for a pair
        // that already exists fails on the key, so repeated writes need a conflict rule or an
        // update. Like the product table, it cascades deletes from shoppingListTable through
        // listId.
        database.execSQL(
            """
             CREATE TABLE IF NOT EXISTS pendingProductUpdatesTable (
             listId TEXT NOT NULL,
             productId TEXT NOT NULL,
             quantity REAL NOT NULL,
             isBought INTEGER NOT NULL,
             dateTime TEXT,
             PRIMARY KEY(productId, listId),
             FOREIGN KEY(listId) REFERENCES shoppingListTable(shoppingListId) ON
             UPDATE no action ON DELETE CASCADE
             )
             """,
        )
        // productsFromList is dropped only at this point, after both inserts above have read it.
        // If this ran earlier, those inserts would fail with no such table. MIGRATION_9_10 later
        // creates a table under the same name again, with a different set of columns and no rows.
        database.execSQL("DROP TABLE IF EXISTS productsFromList")
        // Both new tables reference shoppingListTable through listId, and these indexes cover that
        // column. The names follow Room's index_<table>_<column> pattern. The index on
        // shoppingListProductTable is recreated under the same name each time a later step
        // rebuilds that table.
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS index_shoppingListProductTable_listId ON shoppingListProductTable (listId)",
        )
        // No later step in this file rebuilds pendingProductUpdatesTable, so this index stays in
        // place from here on.
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS index_pendingProductUpdatesTable_listId ON pendingProductUpdatesTable (listId)",
        )
    }
}

/**
 * Adds two defaulted columns, rebuilds shoppingListProductTable, and recreates the
 * productsFromList and cartFromList tables. The rebuild goes through a copy because it changes
 * existing columns rather than only adding new ones. short_av_quantity is removed,
 * short_av_storeId loses its NOT NULL rule, and four new short_av_ columns are added.
 */
val MIGRATION_9_10 = object : Migration(9, 10) {
    override fun migrate(database: SupportSQLiteDatabase) {

        // SQLite accepts single-quoted names as table and column identifiers in this position.
        // Both new columns are NOT NULL, so each needs the non-NULL default given here, and
        // existing rows take that default.
        database.execSQL("ALTER TABLE 'userTable' ADD COLUMN 'refusePrintCheck' INTEGER NOT NULL DEFAULT 0")
        // schedule is a new NOT NULL TEXT column next to the status_ columns added in
        // MIGRATION_2_3. Nothing copies data into it, so every existing store row holds the
        // default.
        database.execSQL("ALTER TABLE 'stores' ADD COLUMN 'schedule' TEXT NOT NULL DEFAULT ''")
        // Holds the target columns under a temporary name, because the live
        // shoppingListProductTable still contains the rows to copy. The foreign key to
        // shoppingListTable is declared here already, so it is in place once this table takes the
        // final name. short_av_storeId has no NOT NULL rule in this definition.
        database.execSQL(
            """
             CREATE TABLE IF NOT EXISTS shoppingListProductTableTmp (
             id TEXT NOT NULL,
             quantity REAL NOT NULL,
             isDone INTEGER NOT NULL,
             listId TEXT NOT NULL,
             statusChangedDateTime TEXT NOT NULL,
             short_badges TEXT,
             short_name TEXT NOT NULL,
             short_eanMain TEXT,
             short_id TEXT NOT NULL,
             short_previewImage TEXT,
             short_isAdult INTEGER,
             short_actionId TEXT,
             short_promoId TEXT,
             short_offer_offerType INTEGER,
             short_offer_dateEnd TEXT,
             short_offer_percent INTEGER,
             short_offer_description TEXT,
             short_offer_badgeText TEXT,
             short_price_tariffingPrice REAL,
             short_price_regularPrice REAL,
             short_price_endDate TEXT,
             short_price_orderPrice REAL,
             short_price_sellType TEXT,
             short_price_tariffingVolume INTEGER,
             short_price_tariffingUom TEXT,
             short_price_orderMinVolume REAL,
             short_price_orderStep REAL,
             short_price_orderUom TEXT,
             short_price_pieceVolume REAL,
             short_price_pieceValue REAL,
             short_price_pieceUom TEXT,
             short_price_unitVolume INTEGER,
             short_price_unitUom TEXT,
             short_price_unitPrice REAL,
             short_av_storeId INTEGER,
             short_av_name TEXT NOT NULL,
             short_av_dateNextDelivery TEXT,
             short_av_state INTEGER NOT NULL,
             short_dep_id INTEGER,
             short_dep_name TEXT,
             short_av_active_true_text TEXT,
             short_av_selected INTEGER,
             short_av_active INTEGER,
             short_av_active_false_text TEXT,
             PRIMARY KEY(id, listId),
             FOREIGN KEY(listId) REFERENCES shoppingListTable(shoppingListId)
             ON UPDATE no action ON DELETE cascade
             )"""
        )

        // Copies every product row. The column lists name only columns that exist in both tables,
        // so short_av_quantity is left behind and the four new short_av_ columns start as NULL.
        // The two lists pair columns by position, so they must stay in the same order if either
        // one is edited.
        database.execSQL(
            """INSERT INTO shoppingListProductTableTmp(
                id, 
                quantity,
                isDone, 
                listId, 
                statusChangedDateTime, 
                short_badges,
                short_name,
                short_eanMain,
                short_id,
                short_previewImage,
                short_isAdult,
                short_actionId,
                short_promoId,
                short_offer_offerType,
                short_offer_dateEnd,
                short_offer_percent,
                short_offer_description,
                short_offer_badgeText,
                short_price_tariffingPrice,
                short_price_regularPrice,
                short_price_endDate,
                short_price_orderPrice,
                short_price_sellType,
                short_price_tariffingVolume,
                short_price_tariffingUom,
                short_price_orderMinVolume,
                short_price_orderStep,
                short_price_orderUom,
                short_price_pieceVolume,
                short_price_pieceValue,
                short_price_pieceUom,
                short_price_unitVolume,
                short_price_unitUom,
                short_price_unitPrice,
                short_av_storeId,
                short_av_name,
                short_av_dateNextDelivery,
                short_av_state,
                short_dep_id,
                short_dep_name
                ) SELECT 
                id, 
                quantity,
                isDone, 
                listId, 
                statusChangedDateTime, 
                short_badges,
                short_name,
                short_eanMain,
                short_id,
                short_previewImage,
                short_isAdult,
                short_actionId,
                short_promoId,
                short_offer_offerType,
                short_offer_dateEnd,
                short_offer_percent,
                short_offer_description,
                short_offer_badgeText,
                short_price_tariffingPrice,
                short_price_regularPrice,
                short_price_endDate,
                short_price_orderPrice,
                short_price_sellType,
                short_price_tariffingVolume,
                short_price_tariffingUom,
                short_price_orderMinVolume,
                short_price_orderStep,
                short_price_orderUom,
                short_price_pieceVolume,
                short_price_pieceValue,
                short_price_pieceUom,
                short_price_unitVolume,
                short_price_unitUom,
                short_price_unitPrice,
                short_av_storeId,
                short_av_name,
                short_av_dateNextDelivery,
                short_av_state,
                short_dep_id,
                short_dep_name
                FROM shoppingListProductTable"""
        )

        // The old table is dropped before the rename so that its name becomes free. Dropping it
        // also removes its listId index, so the statements that follow have to create that index
        // again.
        database.execSQL("DROP TABLE shoppingListProductTable")
        // After the rename, the rebuilt table answers to the old name. Queries and the cascading
        // foreign key to shoppingListTable continue to apply to it under that name.
        database.execSQL("ALTER TABLE shoppingListProductTableTmp RENAME TO shoppingListProductTable")
        // The index must be recreated, because the temporary table was created without one and the
        // old index was dropped with the old table. The name matches the one MIGRATION_8_9 used.
        database.execSQL("CREATE INDEX IF NOT EXISTS index_shoppingListProductTable_listId ON shoppingListProductTable (listId)")

        // Creates productsFromList again after MIGRATION_8_9 dropped it. It starts with no rows,
        // because its earlier rows were moved into shoppingListProductTable in that step. Its key
        // is id alone, so a product id appears at most once here. IF NOT EXISTS leaves a table of
        // that name, with its columns and rows, untouched if one exists.
        database.execSQL(
            """
             CREATE TABLE IF NOT EXISTS productsFromList (
             id TEXT NOT NULL,
             quantity REAL NOT NULL,
             maxQuantity REAL,
             priceComments TEXT,
             availability INTEGER NOT NULL,
             availabilityText TEXT,
             dateEnd TEXT,
             type INTEGER,
             pricePer TEXT,
             packageType TEXT,
             chipsText TEXT,
             previousPrice REAL,
             orderPrice REAL,
             doneTimestamp INTEGER NOT NULL,
             orderMinVolume REAL,
             badgeTextAdditional TEXT,
             imagePreview TEXT,
             department TEXT,
             badgeText TEXT,
             inscriptionPossible INTEGER,
             basketStep REAL,
             cost REAL,
             discountPercent INTEGER,
             inscriptions TEXT,
             perUnitText TEXT,
             nameRequired TEXT,
             weightText TEXT,
             conditionText TEXT,
             nameOptional TEXT,
             isDone INTEGER NOT NULL,
             addToListTimestamp INTEGER NOT NULL,
             promotionDescription TEXT,
             unitBasketText TEXT,
             tariffingUom TEXT,
             categoryId TEXT,
             isFavorite INTEGER NOT NULL,
             PRIMARY KEY(id)
             )"""
        )
        // Creates cartFromList with no rows and with id as its only key. doneTimestamp and
        // addToListTimestamp are NOT NULL and have no defaults, so every insert must supply both.
        // orderMinVolume is nullable here and becomes NOT NULL in MIGRATION_12_13, which writes
        // 1.0 in place of any NULL.
        database.execSQL(
            """
             CREATE TABLE IF NOT EXISTS cartFromList (
             id TEXT NOT NULL,
             quantity REAL NOT NULL,
             isDone INTEGER NOT NULL,
             maxQuantity REAL,
             basketStep REAL,
             imagePreview TEXT,
             department TEXT,
             doneTimestamp INTEGER NOT NULL,
             orderPrice REAL,
             availability INTEGER NOT NULL,
             availabilityText TEXT,
             nameRequired TEXT,
             addToListTimestamp INTEGER NOT NULL,
             name TEXT,
             perUnitText TEXT,
             promotionDescription TEXT,
             orderMinVolume REAL,
             PRIMARY KEY(id)
             )"""
        )
    }
}

/**
 * Adds two columns to productsFromList, creates cardTable and headerTable, and then rebuilds
 * shoppingListProductTable and productsFromList with the create, copy, drop, rename sequence.
 * MIGRATION_11_12 repeats every step here except the two ALTER TABLE statements. The CREATE TABLE
 * IF NOT EXISTS forms let a database that passes through both steps run those repeated creates
 * without an error.
 */
val MIGRATION_10_11 = object : Migration(10, 11) {
    override fun migrate(database: SupportSQLiteDatabase) {

        // Backticks quote identifiers the same way double quotes do. DEFAULT NULL leaves existing
        // rows at NULL, the same result as omitting DEFAULT. Both columns are NULL in every row at
        // this point, so the rebuild below, whose copy does not list them, loses no values.
        database.execSQL("ALTER TABLE `productsFromList` ADD COLUMN `offerText` TEXT DEFAULT NULL")
        database.execSQL("ALTER TABLE `productsFromList` ADD COLUMN `deeplink` TEXT DEFAULT NULL")
        // Creates cardTable with no rows and with number as its key, so each number appears at
        // most once. Both columns are NOT NULL and have no defaults.
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS cardTable (
            number TEXT NOT NULL, 
            displayNumber TEXT NOT NULL, 
            PRIMARY KEY(number))
            """
        )
        // contextType is the primary key, so there is at most one header row for each contextType
        // value. MIGRATION_19_20 later adds unreadMsgCount to this table.
        database.execSQL("CREATE TABLE IF NOT EXISTS headerTable (\n" +
                "            contextType INTEGER NOT NULL, \n" +
                "            savedStore TEXT NOT NULL, \n" +
                "            fullAddress TEXT NOT NULL,\n" +
                "            PRIMARY KEY(contextType))")

        // Replacement for shoppingListProductTable. It has the same column names and types as the
        // MIGRATION_9_10 table, but in a different order: statusChangedDateTime and listId come
        // before the short_ columns, and the short_av_ columns are rearranged. Because the copy
        // below names every column, each value lands in its matching column even though the order
        // has changed.
        database.execSQL("CREATE TABLE IF NOT EXISTS _new_shoppingListProductTable (\n" +
                "            id TEXT NOT NULL, \n" +
                "            quantity REAL NOT NULL, \n" +
                "            isDone INTEGER NOT NULL, \n" +
                "            statusChangedDateTime TEXT NOT NULL, \n" +
                "            listId TEXT NOT NULL, \n" +
                "            short_badges TEXT, \n" +
                "            short_name TEXT NOT NULL, \n" +
                "            short_eanMain TEXT, \n" +
                "            short_id TEXT NOT NULL, \n" +
                "            short_previewImage TEXT, \n" +
                "            short_isAdult INTEGER, \n" +
                "            short_actionId TEXT, \n" +
                "            short_promoId TEXT, \n" +
                "            short_offer_offerType INTEGER, \n" +
                "            short_offer_dateEnd TEXT, \n" +
                "            short_offer_percent INTEGER, \n" +
                "            short_offer_description TEXT, \n" +
                "            short_offer_badgeText TEXT, \n" +
                "            short_price_tariffingPrice REAL, \n" +
                "            short_price_regularPrice REAL, \n" +
                "            short_price_endDate TEXT, \n" +
                "            short_price_orderPrice REAL, \n" +
                "            short_price_sellType TEXT, \n" +
                "            short_price_tariffingVolume INTEGER, \n" +
                "            short_price_tariffingUom TEXT, \n" +
                "            short_price_orderMinVolume REAL, \n" +
                "            short_price_orderStep REAL, \n" +
                "            short_price_orderUom TEXT, \n" +
                "            short_price_pieceVolume REAL, \n" +
                "            short_price_pieceValue REAL, \n" +
                "            short_price_pieceUom TEXT, \n" +
                "            short_price_unitVolume INTEGER, \n" +
                "            short_price_unitUom TEXT, \n" +
                "            short_price_unitPrice REAL, \n" +
                "            short_av_storeId INTEGER, \n" +
                "            short_av_name TEXT NOT NULL, \n" +
                "            short_av_active_true_text TEXT, \n" +
                "            short_av_active_false_text TEXT, \n" +
                "            short_av_selected INTEGER, \n" +
                "            short_av_active INTEGER, \n" +
                "            short_av_state INTEGER NOT NULL, \n" +
                "            short_av_dateNextDelivery TEXT, \n" +
                "            short_dep_id INTEGER, \n" +
                "            short_dep_name TEXT, \n" +
                "            PRIMARY KEY(id, listId), \n" +
                "            FOREIGN KEY(listId) REFERENCES `shoppingListTable`(shoppingListId) \n" +
                "            ON UPDATE NO ACTION ON DELETE CASCADE )")

        // The insert pairs columns by position, so the INSERT list and the SELECT list must name
        // the same columns in the same order. Both lists cover every column of the table, so no
        // value is lost and no column is left NULL.
        database.execSQL(
            "INSERT INTO `_new_shoppingListProductTable` (\n" +
                    "            id,\n" +
                    "            quantity,\n" +
                    "            isDone,\n" +
                    "            statusChangedDateTime,\n" +
                    "            listId,\n" +
                    "            short_badges,\n" +
                    "            short_name,\n" +
                    "            short_eanMain,\n" +
                    "            short_id,\n" +
                    "            short_previewImage,\n" +
                    "            short_isAdult,\n" +
                    "            short_actionId,\n" +
                    "            short_promoId,\n" +
                    "            short_offer_offerType,\n" +
                    "            short_offer_dateEnd,\n" +
                    "            short_offer_percent,\n" +
                    "            short_offer_description,\n" +
                    "            short_offer_badgeText,\n" +
                    "            short_price_tariffingPrice,\n" +
                    "            short_price_regularPrice,\n" +
                    "            short_price_endDate,\n" +
                    "            short_price_orderPrice,\n" +
                    "            short_price_sellType,\n" +
                    "            short_price_tariffingVolume,\n" +
                    "            short_price_tariffingUom,\n" +
                    "            short_price_orderMinVolume,\n" +
                    "            short_price_orderStep,\n" +
                    "            short_price_orderUom,\n" +
                    "            short_price_pieceVolume,\n" +
                    "            short_price_pieceValue,\n" +
                    "            short_price_pieceUom,\n" +
                    "            short_price_unitVolume,\n" +
                    "            short_price_unitUom,\n" +
                    "            short_price_unitPrice,\n" +
                    "            short_av_storeId,\n" +
                    "            short_av_name,\n" +
                    "            short_av_active_true_text,\n" +
                    "            short_av_active_false_text,\n" +
                    "            short_av_selected,\n" +
                    "            short_av_active,\n" +
                    "            short_av_state,\n" +
                    "            short_av_dateNextDelivery,\n" +
                    "            short_dep_id,\n" +
                    "            short_dep_name\n" +
                    "            ) SELECT id,\n" +
                    "            quantity,\n" +
                    "            isDone,\n" +
                    "            statusChangedDateTime,\n" +
                    "            listId,\n" +
                    "            short_badges,\n" +
                    "            short_name,\n" +
                    "            short_eanMain,\n" +
                    "            short_id,\n" +
                    "            short_previewImage,\n" +
                    "            short_isAdult,\n" +
                    "            short_actionId,\n" +
                    "            short_promoId,\n" +
                    "            short_offer_offerType,\n" +
                    "            short_offer_dateEnd,\n" +
                    "            short_offer_percent,\n" +
                    "            short_offer_description,\n" +
                    "            short_offer_badgeText,\n" +
                    "            short_price_tariffingPrice,\n" +
                    "            short_price_regularPrice,\n" +
                    "            short_price_endDate,\n" +
                    "            short_price_orderPrice,\n" +
                    "            short_price_sellType,\n" +
                    "            short_price_tariffingVolume,\n" +
                    "            short_price_tariffingUom,\n" +
                    "            short_price_orderMinVolume,\n" +
                    "            short_price_orderStep,\n" +
                    "            short_price_orderUom,\n" +
                    "            short_price_pieceVolume,\n" +
                    "            short_price_pieceValue,\n" +
                    "            short_price_pieceUom,\n" +
                    "            short_price_unitVolume,\n" +
                    "            short_price_unitUom,\n" +
                    "            short_price_unitPrice,\n" +
                    "            short_av_storeId,\n" +
                    "            short_av_name,\n" +
                    "            short_av_active_true_text,\n" +
                    "            short_av_active_false_text,\n" +
                    "            short_av_selected,\n" +
                    "            short_av_active,\n" +
                    "            short_av_state,\n" +
                    "            short_av_dateNextDelivery,\n" +
                    "            short_dep_id,\n" +
                    "            short_dep_name FROM shoppingListProductTable"
        )

        // Dropping the old table frees its name for the rename and removes its listId index. The
        // index is built again after the rename.
        database.execSQL("DROP TABLE `shoppingListProductTable`")
        database.execSQL("ALTER TABLE `_new_shoppingListProductTable` RENAME TO `shoppingListProductTable`")

        // Same index name and column as in MIGRATION_8_9, now created on the renamed table.
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_shoppingListProductTable_listId` \n" +
            "            ON `shoppingListProductTable` (`listId`)"
        )

        // The new productsFromList adds isAdult, manufacture, name, vendorCode, brandId and
        // brandName, and keeps offerText and deeplink. tariffingUom from the MIGRATION_9_10
        // definition is not part of it, so the rebuild removes that column. The remaining columns
        // keep the types and NOT NULL rules they had.
        database.execSQL("CREATE TABLE IF NOT EXISTS _new_productsFromList (\n" +
                "            id TEXT NOT NULL, \n" +
                "            basketStep REAL, \n" +
                "            orderPrice REAL, \n" +
                "            availabilityText TEXT, \n" +
                "            availability INTEGER NOT NULL, \n" +
                "            perUnitText TEXT, \n" +
                "            imagePreview TEXT, \n" +
                "            nameOptional TEXT, \n" +
                "            department TEXT, \n" +
                "            maxQuantity REAL, \n" +
                "            quantity REAL NOT NULL, \n" +
                "            isDone INTEGER NOT NULL, \n" +
                "            addToListTimestamp INTEGER NOT NULL, \n" +
                "            doneTimestamp INTEGER NOT NULL, \n" +
                "            nameRequired TEXT, \n" +
                "            weightText TEXT, \n" +
                "            cost REAL, \n" +
                "            pricePer TEXT, \n" +
                "            inscriptionPossible INTEGER, \n" +
                "            inscriptions TEXT, \n" +
                "            isFavorite INTEGER NOT NULL, \n" +
                "            conditionText TEXT, \n" +
                "            previousPrice REAL, \n" +
                "            packageType TEXT, \n" +
                "            unitBasketText TEXT, \n" +
                "            categoryId TEXT, \n" +
                "            orderMinVolume REAL, \n" +
                "            promotionDescription TEXT, \n" +
                "            isAdult INTEGER, \n" +
                "            manufacture TEXT, \n" +
                "            name TEXT, \n" +
                "            vendorCode TEXT, \n" +
                "            type INTEGER, \n" +
                "            discountPercent INTEGER, \n" +
                "            chipsText TEXT, \n" +
                "            badgeText TEXT, \n" +
                "            badgeTextAdditional TEXT, \n" +
                "            dateEnd TEXT, \n" +
                "            priceComments TEXT, \n" +
                "            offerText TEXT, \n" +
                "            deeplink TEXT, \n" +
                "            brandId INTEGER, \n" +
                "            brandName TEXT, \n" +
                "            PRIMARY KEY(id))")

        // Copies by position the columns that both tables share, apart from the newly listed ones.
        // isAdult, manufacture, name, vendorCode, offerText, deeplink, brandId and brandName start
        // as NULL in every row, and tariffingUom values are not carried over. Every NOT NULL
        // column of the new table appears in the copy, so each existing row can be inserted.
        database.execSQL(
            "INSERT INTO _new_productsFromList (\n" +
                    "            id,\n" +
                    "            basketStep,\n" +
                    "            orderPrice,\n" +
                    "            availabilityText,\n" +
                    "            availability,\n" +
                    "            perUnitText,\n" +
                    "            imagePreview,\n" +
                    "            nameOptional,\n" +
                    "            department,\n" +
                    "            maxQuantity,\n" +
                    "            quantity,\n" +
                    "            isDone,\n" +
                    "            addToListTimestamp,\n" +
                    "            doneTimestamp,\n" +
                    "            nameRequired,\n" +
                    "            weightText,\n" +
                    "            cost,\n" +
                    "            pricePer,\n" +
                    "            inscriptionPossible,\n" +
                    "            inscriptions,\n" +
                    "            isFavorite,\n" +
                    "            conditionText,\n" +
                    "            previousPrice,\n" +
                    "            packageType,\n" +
                    "            unitBasketText,\n" +
                    "            categoryId,\n" +
                    "            orderMinVolume,\n" +
                    "            promotionDescription,\n" +
                    "            type,\n" +
                    "            discountPercent,\n" +
                    "            chipsText,\n" +
                    "            badgeText,\n" +
                    "            badgeTextAdditional,\n" +
                    "            dateEnd,\n" +
                    "            priceComments\n" +
                    "            ) SELECT id,\n" +
                    "            basketStep,\n" +
                    "            orderPrice,\n" +
                    "            availabilityText,\n" +
                    "            availability,\n" +
                    "            perUnitText,\n" +
                    "            imagePreview,\n" +
                    "            nameOptional,\n" +
                    "            department,\n" +
                    "            maxQuantity,\n" +
                    "            quantity,\n" +
                    "            isDone,\n" +
                    "            addToListTimestamp,\n" +
                    "            doneTimestamp,\n" +
                    "            nameRequired,\n" +
                    "            weightText,\n" +
                    "            cost,\n" +
                    "            pricePer,\n" +
                    "            inscriptionPossible,\n" +
                    "            inscriptions,\n" +
                    "            isFavorite,\n" +
                    "            conditionText,\n" +
                    "            previousPrice,\n" +
                    "            packageType,\n" +
                    "            unitBasketText,\n" +
                    "            categoryId,\n" +
                    "            orderMinVolume,\n" +
                    "            promotionDescription,\n" +
                    "            type,\n" +
                    "            discountPercent,\n" +
                    "            chipsText,\n" +
                    "            badgeText,\n" +
                    "            badgeTextAdditional,\n" +
                    "            dateEnd,\n" +
                    "            priceComments\n" +
                    "            FROM productsFromList"
        )

        // The old productsFromList is dropped before the rename takes over its name. Neither the
        // old nor the new definition declares an index, so there is no index to rebuild.
        database.execSQL("DROP TABLE `productsFromList`")
        database.execSQL("ALTER TABLE `_new_productsFromList` RENAME TO `productsFromList`")
    }
}

/**
 * Repeats the table creations and both rebuilds of MIGRATION_10_11, without its two ALTER TABLE
 * statements. On a database at version 11 the tables already match these definitions, so cardTable
 * and headerTable stay as they are. The two rebuilds then move the rows into fresh tables of the
 * same shape.
 */
val MIGRATION_11_12 = object : Migration(11, 12) {
    override fun migrate(database: SupportSQLiteDatabase) {

        // IF NOT EXISTS makes this a no-op when cardTable is already present, as it is after
        // MIGRATION_10_11.
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS cardTable (
            number TEXT NOT NULL, 
            displayNumber TEXT NOT NULL, 
            PRIMARY KEY(number))
            """
        )
        // As with cardTable, an existing headerTable and its rows stay untouched.
        database.execSQL("CREATE TABLE IF NOT EXISTS headerTable (\n" +
                "            contextType INTEGER NOT NULL, \n" +
                "            savedStore TEXT NOT NULL, \n" +
                "            fullAddress TEXT NOT NULL,\n" +
                "            PRIMARY KEY(contextType))")

        // Same definition as the replacement table in MIGRATION_10_11, so this rebuild keeps the
        // column set and order and only moves the rows into a new table of that shape.
        database.execSQL("CREATE TABLE IF NOT EXISTS _new_shoppingListProductTable (\n" +
                "            id TEXT NOT NULL, \n" +
                "            quantity REAL NOT NULL, \n" +
                "            isDone INTEGER NOT NULL, \n" +
                "            statusChangedDateTime TEXT NOT NULL, \n" +
                "            listId TEXT NOT NULL, \n" +
                "            short_badges TEXT, \n" +
                "            short_name TEXT NOT NULL, \n" +
                "            short_eanMain TEXT, \n" +
                "            short_id TEXT NOT NULL, \n" +
                "            short_previewImage TEXT, \n" +
                "            short_isAdult INTEGER, \n" +
                "            short_actionId TEXT, \n" +
                "            short_promoId TEXT, \n" +
                "            short_offer_offerType INTEGER, \n" +
                "            short_offer_dateEnd TEXT, \n" +
                "            short_offer_percent INTEGER, \n" +
                "            short_offer_description TEXT, \n" +
                "            short_offer_badgeText TEXT, \n" +
                "            short_price_tariffingPrice REAL, \n" +
                "            short_price_regularPrice REAL, \n" +
                "            short_price_endDate TEXT, \n" +
                "            short_price_orderPrice REAL, \n" +
                "            short_price_sellType TEXT, \n" +
                "            short_price_tariffingVolume INTEGER, \n" +
                "            short_price_tariffingUom TEXT, \n" +
                "            short_price_orderMinVolume REAL, \n" +
                "            short_price_orderStep REAL, \n" +
                "            short_price_orderUom TEXT, \n" +
                "            short_price_pieceVolume REAL, \n" +
                "            short_price_pieceValue REAL, \n" +
                "            short_price_pieceUom TEXT, \n" +
                "            short_price_unitVolume INTEGER, \n" +
                "            short_price_unitUom TEXT, \n" +
                "            short_price_unitPrice REAL, \n" +
                "            short_av_storeId INTEGER, \n" +
                "            short_av_name TEXT NOT NULL, \n" +
                "            short_av_active_true_text TEXT, \n" +
                "            short_av_active_false_text TEXT, \n" +
                "            short_av_selected INTEGER, \n" +
                "            short_av_active INTEGER, \n" +
                "            short_av_state INTEGER NOT NULL, \n" +
                "            short_av_dateNextDelivery TEXT, \n" +
                "            short_dep_id INTEGER, \n" +
                "            short_dep_name TEXT, \n" +
                "            PRIMARY KEY(id, listId), \n" +
                "            FOREIGN KEY(listId) REFERENCES `shoppingListTable`(shoppingListId) \n" +
                "            ON UPDATE NO ACTION ON DELETE CASCADE )")

        // Names every column in the same order in both lists, so the positional copy reproduces
        // each row unchanged.
        database.execSQL(
            "INSERT INTO `_new_shoppingListProductTable` (\n" +
                    "            id,\n" +
                    "            quantity,\n" +
                    "            isDone,\n" +
                    "            statusChangedDateTime,\n" +
                    "            listId,\n" +
                    "            short_badges,\n" +
                    "            short_name,\n" +
                    "            short_eanMain,\n" +
                    "            short_id,\n" +
                    "            short_previewImage,\n" +
                    "            short_isAdult,\n" +
                    "            short_actionId,\n" +
                    "            short_promoId,\n" +
                    "            short_offer_offerType,\n" +
                    "            short_offer_dateEnd,\n" +
                    "            short_offer_percent,\n" +
                    "            short_offer_description,\n" +
                    "            short_offer_badgeText,\n" +
                    "            short_price_tariffingPrice,\n" +
                    "            short_price_regularPrice,\n" +
                    "            short_price_endDate,\n" +
                    "            short_price_orderPrice,\n" +
                    "            short_price_sellType,\n" +
                    "            short_price_tariffingVolume,\n" +
                    "            short_price_tariffingUom,\n" +
                    "            short_price_orderMinVolume,\n" +
                    "            short_price_orderStep,\n" +
                    "            short_price_orderUom,\n" +
                    "            short_price_pieceVolume,\n" +
                    "            short_price_pieceValue,\n" +
                    "            short_price_pieceUom,\n" +
                    "            short_price_unitVolume,\n" +
                    "            short_price_unitUom,\n" +
                    "            short_price_unitPrice,\n" +
                    "            short_av_storeId,\n" +
                    "            short_av_name,\n" +
                    "            short_av_active_true_text,\n" +
                    "            short_av_active_false_text,\n" +
                    "            short_av_selected,\n" +
                    "            short_av_active,\n" +
                    "            short_av_state,\n" +
                    "            short_av_dateNextDelivery,\n" +
                    "            short_dep_id,\n" +
                    "            short_dep_name\n" +
                    "            ) SELECT id,\n" +
                    "            quantity,\n" +
                    "            isDone,\n" +
                    "            statusChangedDateTime,\n" +
                    "            listId,\n" +
                    "            short_badges,\n" +
                    "            short_name,\n" +
                    "            short_eanMain,\n" +
                    "            short_id,\n" +
                    "            short_previewImage,\n" +
                    "            short_isAdult,\n" +
                    "            short_actionId,\n" +
                    "            short_promoId,\n" +
                    "            short_offer_offerType,\n" +
                    "            short_offer_dateEnd,\n" +
                    "            short_offer_percent,\n" +
                    "            short_offer_description,\n" +
                    "            short_offer_badgeText,\n" +
                    "            short_price_tariffingPrice,\n" +
                    "            short_price_regularPrice,\n" +
                    "            short_price_endDate,\n" +
                    "            short_price_orderPrice,\n" +
                    "            short_price_sellType,\n" +
                    "            short_price_tariffingVolume,\n" +
                    "            short_price_tariffingUom,\n" +
                    "            short_price_orderMinVolume,\n" +
                    "            short_price_orderStep,\n" +
                    "            short_price_orderUom,\n" +
                    "            short_price_pieceVolume,\n" +
                    "            short_price_pieceValue,\n" +
                    "            short_price_pieceUom,\n" +
                    "            short_price_unitVolume,\n" +
                    "            short_price_unitUom,\n" +
                    "            short_price_unitPrice,\n" +
                    "            short_av_storeId,\n" +
                    "            short_av_name,\n" +
                    "            short_av_active_true_text,\n" +
                    "            short_av_active_false_text,\n" +
                    "            short_av_selected,\n" +
                    "            short_av_active,\n" +
                    "            short_av_state,\n" +
                    "            short_av_dateNextDelivery,\n" +
                    "            short_dep_id,\n" +
                    "            short_dep_name FROM shoppingListProductTable"
        )

        // The drop also removes the old listId index; it is created again after the rename.
        database.execSQL("DROP TABLE `shoppingListProductTable`")
        database.execSQL("ALTER TABLE `_new_shoppingListProductTable` RENAME TO `shoppingListProductTable`")

        database.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_shoppingListProductTable_listId` \n" +
            "            ON `shoppingListProductTable` (`listId`)"
        )

        // Same definition as _new_productsFromList in MIGRATION_10_11, including its column order.
        database.execSQL("CREATE TABLE IF NOT EXISTS _new_productsFromList (\n" +
                "            id TEXT NOT NULL, \n" +
                "            basketStep REAL, \n" +
                "            orderPrice REAL, \n" +
                "            availabilityText TEXT, \n" +
                "            availability INTEGER NOT NULL, \n" +
                "            perUnitText TEXT, \n" +
                "            imagePreview TEXT, \n" +
                "            nameOptional TEXT, \n" +
                "            department TEXT, \n" +
                "            maxQuantity REAL, \n" +
                "            quantity REAL NOT NULL, \n" +
                "            isDone INTEGER NOT NULL, \n" +
                "            addToListTimestamp INTEGER NOT NULL, \n" +
                "            doneTimestamp INTEGER NOT NULL, \n" +
                "            nameRequired TEXT, \n" +
                "            weightText TEXT, \n" +
                "            cost REAL, \n" +
                "            pricePer TEXT, \n" +
                "            inscriptionPossible INTEGER, \n" +
                "            inscriptions TEXT, \n" +
                "            isFavorite INTEGER NOT NULL, \n" +
                "            conditionText TEXT, \n" +
                "            previousPrice REAL, \n" +
                "            packageType TEXT, \n" +
                "            unitBasketText TEXT, \n" +
                "            categoryId TEXT, \n" +
                "            orderMinVolume REAL, \n" +
                "            promotionDescription TEXT, \n" +
                "            isAdult INTEGER, \n" +
                "            manufacture TEXT, \n" +
                "            name TEXT, \n" +
                "            vendorCode TEXT, \n" +
                "            type INTEGER, \n" +
                "            discountPercent INTEGER, \n" +
                "            chipsText TEXT, \n" +
                "            badgeText TEXT, \n" +
                "            badgeTextAdditional TEXT, \n" +
                "            dateEnd TEXT, \n" +
                "            priceComments TEXT, \n" +
                "            offerText TEXT, \n" +
                "            deeplink TEXT, \n" +
                "            brandId INTEGER, \n" +
                "            brandName TEXT, \n" +
                "            PRIMARY KEY(id))")

        // Uses the same column lists as the copy in MIGRATION_10_11. The pairing is still by
        // position, and every NOT NULL column of the new table is included.
        database.execSQL(
            "INSERT INTO _new_productsFromList (\n" +
                    "            id,\n" +
                    "            basketStep,\n" +
                    "            orderPrice,\n" +
                    "            availabilityText,\n" +
                    "            availability,\n" +
                    "            perUnitText,\n" +
                    "            imagePreview,\n" +
                    "            nameOptional,\n" +
                    "            department,\n" +
                    "            maxQuantity,\n" +
                    "            quantity,\n" +
                    "            isDone,\n" +
                    "            addToListTimestamp,\n" +
                    "            doneTimestamp,\n" +
                    "            nameRequired,\n" +
                    "            weightText,\n" +
                    "            cost,\n" +
                    "            pricePer,\n" +
                    "            inscriptionPossible,\n" +
                    "            inscriptions,\n" +
                    "            isFavorite,\n" +
                    "            conditionText,\n" +
                    "            previousPrice,\n" +
                    "            packageType,\n" +
                    "            unitBasketText,\n" +
                    "            categoryId,\n" +
                    "            orderMinVolume,\n" +
                    "            promotionDescription,\n" +
                    "            type,\n" +
                    "            discountPercent,\n" +
                    "            chipsText,\n" +
                    "            badgeText,\n" +
                    "            badgeTextAdditional,\n" +
                    "            dateEnd,\n" +
                    "            priceComments\n" +
                    "            ) SELECT id,\n" +
                    "            basketStep,\n" +
                    "            orderPrice,\n" +
                    "            availabilityText,\n" +
                    "            availability,\n" +
                    "            perUnitText,\n" +
                    "            imagePreview,\n" +
                    "            nameOptional,\n" +
                    "            department,\n" +
                    "            maxQuantity,\n" +
                    "            quantity,\n" +
                    "            isDone,\n" +
                    "            addToListTimestamp,\n" +
                    "            doneTimestamp,\n" +
                    "            nameRequired,\n" +
                    "            weightText,\n" +
                    "            cost,\n" +
                    "            pricePer,\n" +
                    "            inscriptionPossible,\n" +
                    "            inscriptions,\n" +
                    "            isFavorite,\n" +
                    "            conditionText,\n" +
                    "            previousPrice,\n" +
                    "            packageType,\n" +
                    "            unitBasketText,\n" +
                    "            categoryId,\n" +
                    "            orderMinVolume,\n" +
                    "            promotionDescription,\n" +
                    "            type,\n" +
                    "            discountPercent,\n" +
                    "            chipsText,\n" +
                    "            badgeText,\n" +
                    "            badgeTextAdditional,\n" +
                    "            dateEnd,\n" +
                    "            priceComments\n" +
                    "            FROM productsFromList"
        )

        // Drop and then rename, as in the rebuild above. This table has no index to recreate.
        database.execSQL("DROP TABLE `productsFromList`")
        database.execSQL("ALTER TABLE `_new_productsFromList` RENAME TO `productsFromList`")
    }
}

/**
 * Makes orderMinVolume NOT NULL in both cartFromList and productsFromList. SQLite's ALTER TABLE
 * cannot change whether an existing column allows NULL, so each table is copied into a new one
 * where the column carries NOT NULL. Both copies run IFNULL while moving the rows.
 */
val MIGRATION_12_13 = object : Migration(12, 13) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Matches the MIGRATION_9_10 cartFromList column for column, except that orderMinVolume is
        // now NOT NULL.
        database.execSQL(
            """
             CREATE TABLE IF NOT EXISTS _temp_cartFromList (
             id TEXT NOT NULL,
             quantity REAL NOT NULL,
             isDone INTEGER NOT NULL,
             maxQuantity REAL,
             basketStep REAL,
             imagePreview TEXT,
             department TEXT,
             doneTimestamp INTEGER NOT NULL,
             orderPrice REAL,
             availability INTEGER NOT NULL,
             availabilityText TEXT,
             nameRequired TEXT,
             addToListTimestamp INTEGER NOT NULL,
             name TEXT,
             perUnitText TEXT,
             promotionDescription TEXT,
             orderMinVolume REAL NOT NULL,
             PRIMARY KEY(id)
             )"""
        )
        // A source row with NULL orderMinVolume would break the NOT NULL constraint of the new
        // table, so such rows copy over with 1.0, the app's fallback minimum volume.
        database.execSQL(
            """INSERT INTO `_temp_cartFromList` (
                id,
                quantity,
                isDone,
                maxQuantity,
                basketStep,
                imagePreview,
                department,
                doneTimestamp,
                orderPrice,
                availability,
                availabilityText,
                nameRequired,
                addToListTimestamp,
                name,
                perUnitText,
                promotionDescription,
                orderMinVolume
            ) SELECT id,
                quantity,
                isDone,
                maxQuantity,
                basketStep,
                imagePreview,
                department,
                doneTimestamp,
                orderPrice,
                availability,
                availabilityText,
                nameRequired,
                addToListTimestamp,
                name,
                perUnitText,
                promotionDescription,
                IFNULL(orderMinVolume, 1.0)
                FROM cartFromList"""
        )

        // Dropping the old cart table frees its name for the rename. cartFromList has no index, so
        // nothing needs to be rebuilt afterwards.
        database.execSQL("DROP TABLE `cartFromList`")
        database.execSQL("ALTER TABLE `_temp_cartFromList` RENAME TO `cartFromList`")

        // Same as the MIGRATION_10_11 definition, except that orderMinVolume is now NOT NULL.
        database.execSQL("CREATE TABLE IF NOT EXISTS _new_productsFromList (\n" +
                "            id TEXT NOT NULL, \n" +
                "            basketStep REAL, \n" +
                "            orderPrice REAL, \n" +
                "            availabilityText TEXT, \n" +
                "            availability INTEGER NOT NULL, \n" +
                "            perUnitText TEXT, \n" +
                "            imagePreview TEXT, \n" +
                "            nameOptional TEXT, \n" +
                "            department TEXT, \n" +
                "            maxQuantity REAL, \n" +
                "            quantity REAL NOT NULL, \n" +
                "            isDone INTEGER NOT NULL, \n" +
                "            addToListTimestamp INTEGER NOT NULL, \n" +
                "            doneTimestamp INTEGER NOT NULL, \n" +
                "            nameRequired TEXT, \n" +
                "            weightText TEXT, \n" +
                "            cost REAL, \n" +
                "            pricePer TEXT, \n" +
                "            inscriptionPossible INTEGER, \n" +
                "            inscriptions TEXT, \n" +
                "            isFavorite INTEGER NOT NULL, \n" +
                "            conditionText TEXT, \n" +
                "            previousPrice REAL, \n" +
                "            packageType TEXT, \n" +
                "            unitBasketText TEXT, \n" +
                "            categoryId TEXT, \n" +
                "            orderMinVolume REAL NOT NULL, \n" +
                "            promotionDescription TEXT, \n" +
                "            isAdult INTEGER, \n" +
                "            manufacture TEXT, \n" +
                "            name TEXT, \n" +
                "            vendorCode TEXT, \n" +
                "            type INTEGER, \n" +
                "            discountPercent INTEGER, \n" +
                "            chipsText TEXT, \n" +
                "            badgeText TEXT, \n" +
                "            badgeTextAdditional TEXT, \n" +
                "            dateEnd TEXT, \n" +
                "            priceComments TEXT, \n" +
                "            offerText TEXT, \n" +
                "            deeplink TEXT, \n" +
                "            brandId INTEGER, \n" +
                "            brandName TEXT, \n" +
                "            PRIMARY KEY(id))")

        // Rows with a NULL orderMinVolume get 1.0, just as in the cart copy above.
        database.execSQL(
            "INSERT INTO _new_productsFromList (\n" +
                    "            id,\n" +
                    "            basketStep,\n" +
                    "            orderPrice,\n" +
                    "            availabilityText,\n" +
                    "            availability,\n" +
                    "            perUnitText,\n" +
                    "            imagePreview,\n" +
                    "            nameOptional,\n" +
                    "            department,\n" +
                    "            maxQuantity,\n" +
                    "            quantity,\n" +
                    "            isDone,\n" +
                    "            addToListTimestamp,\n" +
                    "            doneTimestamp,\n" +
                    "            nameRequired,\n" +
                    "            weightText,\n" +
                    "            cost,\n" +
                    "            pricePer,\n" +
                    "            inscriptionPossible,\n" +
                    "            inscriptions,\n" +
                    "            isFavorite,\n" +
                    "            conditionText,\n" +
                    "            previousPrice,\n" +
                    "            packageType,\n" +
                    "            unitBasketText,\n" +
                    "            categoryId,\n" +
                    "            orderMinVolume,\n" +
                    "            promotionDescription,\n" +
                    "            type,\n" +
                    "            discountPercent,\n" +
                    "            chipsText,\n" +
                    "            badgeText,\n" +
                    "            badgeTextAdditional,\n" +
                    "            dateEnd,\n" +
                    "            priceComments\n" +
                    "            ) SELECT id,\n" +
                    "            basketStep,\n" +
                    "            orderPrice,\n" +
                    "            availabilityText,\n" +
                    "            availability,\n" +
                    "            perUnitText,\n" +
                    "            imagePreview,\n" +
                    "            nameOptional,\n" +
                    "            department,\n" +
                    "            maxQuantity,\n" +
                    "            quantity,\n" +
                    "            isDone,\n" +
                    "            addToListTimestamp,\n" +
                    "            doneTimestamp,\n" +
                    "            nameRequired,\n" +
                    "            weightText,\n" +
                    "            cost,\n" +
                    "            pricePer,\n" +
                    "            inscriptionPossible,\n" +
                    "            inscriptions,\n" +
                    "            isFavorite,\n" +
                    "            conditionText,\n" +
                    "            previousPrice,\n" +
                    "            packageType,\n" +
                    "            unitBasketText,\n" +
                    "            categoryId,\n" +
                    "            IFNULL(orderMinVolume, 1.0),\n" +
                    "            promotionDescription,\n" +
                    "            type,\n" +
                    "            discountPercent,\n" +
                    "            chipsText,\n" +
                    "            badgeText,\n" +
                    "            badgeTextAdditional,\n" +
                    "            dateEnd,\n" +
                    "            priceComments\n" +
                    "            FROM productsFromList"
        )

        // Same drop-then-rename order as the cart rebuild above. This table has no index to
        // recreate either.
        database.execSQL("DROP TABLE `productsFromList`")
        database.execSQL("ALTER TABLE `_new_productsFromList` RENAME TO `productsFromList`")

    }
}

/**
 * Drops appConfigTable together with all its rows, including the columns added in MIGRATION_3_4
 * and MIGRATION_6_7. IF EXISTS lets the statement run when the table is already absent. No later
 * step in this file creates the table again.
 */
val MIGRATION_13_14 = object : Migration(13, 14) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            " DROP TABLE IF EXISTS `appConfigTable`"
        )
    }
}

/**
 * Rebuilds productsFromList without availabilityText, the only column removed compared with the
 * MIGRATION_12_13 definition. Every other column keeps its name, type and constraint. The copy
 * leaves availabilityText out of both lists, so its values do not survive this step.
 */
val MIGRATION_14_15 = object : Migration(14, 15) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS _new_productsFromList (\n" +
                "            id TEXT NOT NULL, \n" +
                "            basketStep REAL, \n" +
                "            orderPrice REAL,\n" +
                "            availability INTEGER NOT NULL, \n" +
                "            perUnitText TEXT, \n" +
                "            imagePreview TEXT, \n" +
                "            nameOptional TEXT, \n" +
                "            department TEXT, \n" +
                "            maxQuantity REAL, \n" +
                "            quantity REAL NOT NULL, \n" +
                "            isDone INTEGER NOT NULL, \n" +
                "            addToListTimestamp INTEGER NOT NULL, \n" +
                "            doneTimestamp INTEGER NOT NULL, \n" +
                "            nameRequired TEXT, \n" +
                "            weightText TEXT, \n" +
                "            cost REAL, \n" +
                "            pricePer TEXT, \n" +
                "            inscriptionPossible INTEGER, \n" +
                "            inscriptions TEXT, \n" +
                "            isFavorite INTEGER NOT NULL, \n" +
                "            conditionText TEXT, \n" +
                "            previousPrice REAL, \n" +
                "            packageType TEXT, \n" +
                "            unitBasketText TEXT, \n" +
                "            categoryId TEXT, \n" +
                "            orderMinVolume REAL NOT NULL, \n" +
                "            promotionDescription TEXT, \n" +
                "            isAdult INTEGER, \n" +
                "            manufacture TEXT, \n" +
                "            name TEXT, \n" +
                "            vendorCode TEXT, \n" +
                "            type INTEGER, \n" +
                "            discountPercent INTEGER, \n" +
                "            chipsText TEXT, \n" +
                "            badgeText TEXT, \n" +
                "            badgeTextAdditional TEXT, \n" +
                "            dateEnd TEXT, \n" +
                "            priceComments TEXT, \n" +
                "            offerText TEXT, \n" +
                "            deeplink TEXT, \n" +
                "            brandId INTEGER, \n" +
                "            brandName TEXT, \n" +
                "            PRIMARY KEY(id))")

        // Copies the same columns as the MIGRATION_12_13 copy, minus availabilityText. On a
        // database that came through that step, orderMinVolume is already NOT NULL in the source,
        // so it is copied directly without IFNULL.
        database.execSQL(
            "INSERT INTO _new_productsFromList (\n" +
                    "            id,\n" +
                    "            basketStep,\n" +
                    "            orderPrice,\n" +
                    "            availability,\n" +
                    "            perUnitText,\n" +
                    "            imagePreview,\n" +
                    "            nameOptional,\n" +
                    "            department,\n" +
                    "            maxQuantity,\n" +
                    "            quantity,\n" +
                    "            isDone,\n" +
                    "            addToListTimestamp,\n" +
                    "            doneTimestamp,\n" +
                    "            nameRequired,\n" +
                    "            weightText,\n" +
                    "            cost,\n" +
                    "            pricePer,\n" +
                    "            inscriptionPossible,\n" +
                    "            inscriptions,\n" +
                    "            isFavorite,\n" +
                    "            conditionText,\n" +
                    "            previousPrice,\n" +
                    "            packageType,\n" +
                    "            unitBasketText,\n" +
                    "            categoryId,\n" +
                    "            orderMinVolume,\n" +
                    "            promotionDescription,\n" +
                    "            type,\n" +
                    "            discountPercent,\n" +
                    "            chipsText,\n" +
                    "            badgeText,\n" +
                    "            badgeTextAdditional,\n" +
                    "            dateEnd,\n" +
                    "            priceComments\n" +
                    "            ) SELECT id,\n" +
                    "            basketStep,\n" +
                    "            orderPrice,\n" +
                    "            availability,\n" +
                    "            perUnitText,\n" +
                    "            imagePreview,\n" +
                    "            nameOptional,\n" +
                    "            department,\n" +
                    "            maxQuantity,\n" +
                    "            quantity,\n" +
                    "            isDone,\n" +
                    "            addToListTimestamp,\n" +
                    "            doneTimestamp,\n" +
                    "            nameRequired,\n" +
                    "            weightText,\n" +
                    "            cost,\n" +
                    "            pricePer,\n" +
                    "            inscriptionPossible,\n" +
                    "            inscriptions,\n" +
                    "            isFavorite,\n" +
                    "            conditionText,\n" +
                    "            previousPrice,\n" +
                    "            packageType,\n" +
                    "            unitBasketText,\n" +
                    "            categoryId,\n" +
                    "            orderMinVolume,\n" +
                    "            promotionDescription,\n" +
                    "            type,\n" +
                    "            discountPercent,\n" +
                    "            chipsText,\n" +
                    "            badgeText,\n" +
                    "            badgeTextAdditional,\n" +
                    "            dateEnd,\n" +
                    "            priceComments\n" +
                    "            FROM productsFromList"
        )
        // Unlike the earlier rebuilds, this drop uses IF EXISTS. The INSERT just before it has
        // already read productsFromList, so the table must exist for the migration to reach this
        // statement.
        database.execSQL("DROP TABLE IF EXISTS `productsFromList`")
        database.execSQL("ALTER TABLE `_new_productsFromList` RENAME TO `productsFromList`")
    }
}

/**
 * Creates contextTable with no rows, keyed by id. All context_ columns, userUuid and deviceId are
 * nullable. purchaseMethod, storeId, pvzId and imAvailable are NOT NULL and have no defaults, so
 * every insert must supply those four values.
 */
val MIGRATION_15_16 = object : Migration(15, 16) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS contextTable (\n" +
                    "                    id INTEGER NOT NULL,\n" +
                    "                    purchaseMethod INTEGER NOT NULL,\n" +
                    "                    storeId INTEGER NOT NULL,\n" +
                    "                    pvzId TEXT NOT NULL,\n" +
                    "                    userUuid TEXT,\n" +
                    "                    deviceId TEXT,\n" +
                    "                    imAvailable INTEGER NOT NULL,\n" +
                    "                    context_fullAddress TEXT,\n" +
                    "                    context_country TEXT,\n" +
                    "                    context_location TEXT,\n" +
                    "                    context_street TEXT,\n" +
                    "                    context_house TEXT,\n" +
                    "                    context_building TEXT,\n" +
                    "                    context_apartment TEXT,\n" +
                    "                    context_floor TEXT,\n" +
                    "                    context_porch TEXT,\n" +
                    "                    context_intercom TEXT,\n" +
                    "                    context_comment TEXT,\n" +
                    "                    context_latitude REAL,\n" +
                    "                    context_longitude REAL,\n" +
                    "                    context_applied INTEGER,\n" +
                    "                    context_name TEXT,\n" +
                    "                    context_id TEXT,\n" +
                    "                    PRIMARY KEY(id)\n" +
                    "                )"
        )
    }
}

/**
 * Rebuilds shoppingListProductTable without short_actionId. Otherwise the column set and order
 * equal the MIGRATION_10_11 definition. short_actionId is left out of both copy lists, so its
 * values are discarded when the old table is dropped.
 */
val MIGRATION_16_17 = object : Migration(16, 17) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS _new_shoppingListProductTable (\n" +
                "            id TEXT NOT NULL, \n" +
                "            quantity REAL NOT NULL, \n" +
                "            isDone INTEGER NOT NULL, \n" +
                "            statusChangedDateTime TEXT NOT NULL, \n" +
                "            listId TEXT NOT NULL, \n" +
                "            short_badges TEXT, \n" +
                "            short_name TEXT NOT NULL, \n" +
                "            short_eanMain TEXT, \n" +
                "            short_id TEXT NOT NULL, \n" +
                "            short_previewImage TEXT, \n" +
                "            short_isAdult INTEGER,\n" +
                "            short_promoId TEXT, \n" +
                "            short_offer_offerType INTEGER, \n" +
                "            short_offer_dateEnd TEXT, \n" +
                "            short_offer_percent INTEGER, \n" +
                "            short_offer_description TEXT, \n" +
                "            short_offer_badgeText TEXT, \n" +
                "            short_price_tariffingPrice REAL, \n" +
                "            short_price_regularPrice REAL, \n" +
                "            short_price_endDate TEXT, \n" +
                "            short_price_orderPrice REAL, \n" +
                "            short_price_sellType TEXT, \n" +
                "            short_price_tariffingVolume INTEGER, \n" +
                "            short_price_tariffingUom TEXT, \n" +
                "            short_price_orderMinVolume REAL, \n" +
                "            short_price_orderStep REAL, \n" +
                "            short_price_orderUom TEXT, \n" +
                "            short_price_pieceVolume REAL, \n" +
                "            short_price_pieceValue REAL, \n" +
                "            short_price_pieceUom TEXT, \n" +
                "            short_price_unitVolume INTEGER, \n" +
                "            short_price_unitUom TEXT, \n" +
                "            short_price_unitPrice REAL, \n" +
                "            short_av_storeId INTEGER, \n" +
                "            short_av_name TEXT NOT NULL, \n" +
                "            short_av_active_true_text TEXT, \n" +
                "            short_av_active_false_text TEXT, \n" +
                "            short_av_selected INTEGER, \n" +
                "            short_av_active INTEGER, \n" +
                "            short_av_state INTEGER NOT NULL, \n" +
                "            short_av_dateNextDelivery TEXT, \n" +
                "            short_dep_id INTEGER, \n" +
                "            short_dep_name TEXT, \n" +
                "            PRIMARY KEY(id, listId), \n" +
                "            FOREIGN KEY(listId) REFERENCES `shoppingListTable`(shoppingListId) \n" +
                "            ON UPDATE NO ACTION ON DELETE CASCADE )")

        // The copy is positional. Removing short_actionId from one list but not the other would
        // shift every later value into the wrong column or fail on a count mismatch, so both lists
        // must always change together.
        database.execSQL(
            "INSERT INTO `_new_shoppingListProductTable` (\n" +
                    "            id,\n" +
                    "            quantity,\n" +
                    "            isDone,\n" +
                    "            statusChangedDateTime,\n" +
                    "            listId,\n" +
                    "            short_badges,\n" +
                    "            short_name,\n" +
                    "            short_eanMain,\n" +
                    "            short_id,\n" +
                    "            short_previewImage,\n" +
                    "            short_isAdult,\n" +
                    "            short_promoId,\n" +
                    "            short_offer_offerType,\n" +
                    "            short_offer_dateEnd,\n" +
                    "            short_offer_percent,\n" +
                    "            short_offer_description,\n" +
                    "            short_offer_badgeText,\n" +
                    "            short_price_tariffingPrice,\n" +
                    "            short_price_regularPrice,\n" +
                    "            short_price_endDate,\n" +
                    "            short_price_orderPrice,\n" +
                    "            short_price_sellType,\n" +
                    "            short_price_tariffingVolume,\n" +
                    "            short_price_tariffingUom,\n" +
                    "            short_price_orderMinVolume,\n" +
                    "            short_price_orderStep,\n" +
                    "            short_price_orderUom,\n" +
                    "            short_price_pieceVolume,\n" +
                    "            short_price_pieceValue,\n" +
                    "            short_price_pieceUom,\n" +
                    "            short_price_unitVolume,\n" +
                    "            short_price_unitUom,\n" +
                    "            short_price_unitPrice,\n" +
                    "            short_av_storeId,\n" +
                    "            short_av_name,\n" +
                    "            short_av_active_true_text,\n" +
                    "            short_av_active_false_text,\n" +
                    "            short_av_selected,\n" +
                    "            short_av_active,\n" +
                    "            short_av_state,\n" +
                    "            short_av_dateNextDelivery,\n" +
                    "            short_dep_id,\n" +
                    "            short_dep_name\n" +
                    "            ) SELECT id,\n" +
                    "            quantity,\n" +
                    "            isDone,\n" +
                    "            statusChangedDateTime,\n" +
                    "            listId,\n" +
                    "            short_badges,\n" +
                    "            short_name,\n" +
                    "            short_eanMain,\n" +
                    "            short_id,\n" +
                    "            short_previewImage,\n" +
                    "            short_isAdult,\n" +
                    "            short_promoId,\n" +
                    "            short_offer_offerType,\n" +
                    "            short_offer_dateEnd,\n" +
                    "            short_offer_percent,\n" +
                    "            short_offer_description,\n" +
                    "            short_offer_badgeText,\n" +
                    "            short_price_tariffingPrice,\n" +
                    "            short_price_regularPrice,\n" +
                    "            short_price_endDate,\n" +
                    "            short_price_orderPrice,\n" +
                    "            short_price_sellType,\n" +
                    "            short_price_tariffingVolume,\n" +
                    "            short_price_tariffingUom,\n" +
                    "            short_price_orderMinVolume,\n" +
                    "            short_price_orderStep,\n" +
                    "            short_price_orderUom,\n" +
                    "            short_price_pieceVolume,\n" +
                    "            short_price_pieceValue,\n" +
                    "            short_price_pieceUom,\n" +
                    "            short_price_unitVolume,\n" +
                    "            short_price_unitUom,\n" +
                    "            short_price_unitPrice,\n" +
                    "            short_av_storeId,\n" +
                    "            short_av_name,\n" +
                    "            short_av_active_true_text,\n" +
                    "            short_av_active_false_text,\n" +
                    "            short_av_selected,\n" +
                    "            short_av_active,\n" +
                    "            short_av_state,\n" +
                    "            short_av_dateNextDelivery,\n" +
                    "            short_dep_id,\n" +
                    "            short_dep_name FROM shoppingListProductTable"
        )

        // Dropping the old table also drops its listId index, so the index is built again right
        // after the rename.
        database.execSQL("DROP TABLE `shoppingListProductTable`")
        database.execSQL("ALTER TABLE `_new_shoppingListProductTable` RENAME TO `shoppingListProductTable`")

        database.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_shoppingListProductTable_listId` \n" +
            "            ON `shoppingListProductTable` (`listId`)"
        )
    }
}

/**
 * Creates authorizedUserShoppingListCounterTable with no rows, keyed by key, with counter NOT NULL
 * and no default. Readers find no row until one is written, and every insert must give counter a
 * value.
 */
val MIGRATION_17_18 = object : Migration(17, 18) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS authorizedUserShoppingListCounterTable (\n" +
                    "                key INTEGER NOT NULL, \n" +
                    "            counter INTEGER NOT NULL,  \n" +
                    "            PRIMARY KEY(key))"
        )
    }
}

/**
 * Drops productsFromList together with any rows it holds. IF EXISTS keeps the statement from
 * failing when the table is already absent. No later step in this file creates it again.
 */
val MIGRATION_18_19 = object : Migration(18, 19) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE IF EXISTS productsFromList")
    }
}

/**
 * Adds unreadMsgCount to headerTable. Because the column is NOT NULL, the DEFAULT 0 is required
 * for the ALTER to run, and every existing header row starts at 0. SQLite accepts the clauses in
 * the order DEFAULT then NOT NULL, just as in the reverse order.
 */
val MIGRATION_19_20 = object : Migration(19, 20) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "ALTER TABLE headerTable ADD COLUMN unreadMsgCount INTEGER DEFAULT 0 NOT NULL"
        )
    }
}

/**
 * Adds totalPositionsCount to shoppingListTable with default 0. Every existing list, including the
 * default list from MIGRATION_8_9, starts at 0 no matter how many products it already holds, until
 * the value is written.
 */
val MIGRATION_20_21 = object : Migration(20, 21) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "ALTER TABLE shoppingListTable ADD COLUMN totalPositionsCount INTEGER DEFAULT 0 NOT NULL"
        )
    }
}

/**
 * Replaces balanceTable. Dropping it first lets the following CREATE TABLE, which has no IF NOT
 * EXISTS, succeed whether or not the table existed before. Any rows the old table held are
 * discarded.
 */
val MIGRATION_21_22 = object : Migration(21, 22) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE IF EXISTS balanceTable")

        // id INTEGER PRIMARY KEY makes id an alias of SQLite's rowid, so an insert without an id
        // gets the next free integer. Both balance columns are TEXT NOT NULL with a default, so an
        // insert may leave them out. lastUpdated is nullable TEXT.
        database.execSQL(
            """
                    CREATE TABLE balanceTable (
                        id INTEGER PRIMARY KEY,
                        totalBonusBalance TEXT NOT NULL DEFAULT '',
                        charityBonusBalance TEXT NOT NULL DEFAULT '',
                        lastUpdated TEXT
                    )
                """
        )
    }
}
