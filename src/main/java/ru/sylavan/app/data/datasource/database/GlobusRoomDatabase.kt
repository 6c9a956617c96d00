/*
 * Declares the Room database that holds the app's local tables: it names every entity class, the
 * DAOs that read and write them, and a chain of automatic schema migrations from version 2 up to
 * DATABASE_VERSION. Room generates the implementation and the migration SQL. On upgrade, Room runs
 * the steps in order, one version at a time. The steps that name MyAutoMigration also apply that
 * spec's column drops and rename on the Balance table.
 */
package ru.sylavan.app.data.datasource.database

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.DeleteColumn
import androidx.room.RenameColumn
import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.sylavan.app.data.datasource.database.dao.BalanceDao
import ru.sylavan.app.data.datasource.database.dao.CardDao
import ru.sylavan.app.data.datasource.database.dao.CartDao
import ru.sylavan.app.data.datasource.database.dao.ChatSettingsDao
import ru.sylavan.app.data.datasource.database.dao.ContextDao
import ru.sylavan.app.data.datasource.database.dao.FavoriteRecipeIdDao
import ru.sylavan.app.data.datasource.database.dao.LastQueriesDao
import ru.sylavan.app.data.datasource.database.dao.ShoppingListDao
import ru.sylavan.app.data.datasource.database.dao.StoreDao
import ru.sylavan.app.data.datasource.database.dao.UserDao
import ru.sylavan.app.domain.model.AuthUserShoppingListCounter
import ru.sylavan.app.domain.model.Balance
import ru.sylavan.app.domain.model.CartProduct
import ru.sylavan.app.domain.model.FavoriteRecipeId
import ru.sylavan.app.domain.model.LastQuery
import ru.sylavan.app.domain.model.PendingProductUpdate
import ru.sylavan.app.domain.model.ShoppingList
import ru.sylavan.app.domain.model.ShoppingListProduct
import ru.sylavan.app.domain.model.ShoppingListWithProducts
import ru.sylavan.app.domain.model.card.CardDt
import ru.sylavan.app.domain.model.context.AppContext
import ru.sylavan.app.domain.model.socket.chat.ChatSettings

/**
 * The autoMigrations list must form an unbroken chain whose last "to" equals DATABASE_VERSION. To
 * change the schema, bump the version to 23 and add AutoMigration(from = 22, to = 23). Room builds
 * each step by comparing the exported schema files of the two versions, so those files must exist.
 */
@Database(
    version = GlobusRoomDatabase.DATABASE_VERSION,
    entities = [
        Balance::class,
        CardDt::class,
        CartProduct::class,
        AppContext::class,
        FavoriteRecipeId::class,
        LastQuery::class,
        ShoppingListWithProducts::class,
        ShoppingListProduct::class,
        ShoppingList::class,
        PendingProductUpdate::class,
        AuthUserShoppingListCounter::class,
        ChatSettings::class,
    ],
    autoMigrations = [
        AutoMigration(from = 2, to = 3),
        AutoMigration(from = 3, to = 4),
        AutoMigration(from = 4, to = 5),
        AutoMigration(from = 5, to = 6),
        AutoMigration(from = 6, to = 7),
        AutoMigration(from = 7, to = 8),
        AutoMigration(from = 8, to = 9),
        AutoMigration(from = 9, to = 10, spec = GlobusRoomDatabase.MyAutoMigration::class),
        AutoMigration(from = 10, to = 11, spec = GlobusRoomDatabase.MyAutoMigration::class),
        AutoMigration(from = 11, to = 12),
        AutoMigration(from = 12, to = 13),
        AutoMigration(from = 13, to = 14),
        AutoMigration(from = 14, to = 15, spec = GlobusRoomDatabase.MyAutoMigration::class),
        AutoMigration(from = 15, to = 16, spec = GlobusRoomDatabase.MyAutoMigration::class),
        AutoMigration(from = 16, to = 17, spec = GlobusRoomDatabase.MyAutoMigration::class),
        AutoMigration(from = 17, to = 18),
        AutoMigration(from = 18, to = 19),
        AutoMigration(from = 19, to = 20),
        AutoMigration(from = 20, to = 21, spec = GlobusRoomDatabase.MyAutoMigration::class),
        AutoMigration(from = 21, to = 22),
    ],
)
abstract class GlobusRoomDatabase : RoomDatabase() {

    // Room generates each DAO implementation; callers get the DAOs from the built database
    // instance rather than creating them.
    abstract fun cartDao(): CartDao
    abstract fun favoriteRecipesIdsDao(): FavoriteRecipeIdDao
    abstract fun lastQueriesDao(): LastQueriesDao
    abstract fun storeDao(): StoreDao
    abstract fun userDao(): UserDao
    abstract fun shoppingListDao(): ShoppingListDao
    abstract fun cardDao(): CardDao
    abstract fun contextDao(): ContextDao
    abstract fun balanceDao(): BalanceDao
    abstract fun chatSettingsDao(): ChatSettingsDao

    // Room cannot tell a dropped or renamed column from a new one by comparing schemas. These
    // annotations spell the changes out: drop storeId and id, and move mainBalance data into
    // balanceAmount. They are applied at every step that names this spec: 9→10, 10→11, 14→15,
    // 15→16, 16→17 and 20→21.
    @DeleteColumn(
        tableName = "Balance",
        columnName = "storeId",
    )
    @DeleteColumn(
        tableName = "Balance",
        columnName = "id",
    )
    @RenameColumn(
        tableName = "Balance",
        fromColumnName = "mainBalance",
        toColumnName = "balanceAmount",
    )
    @Suppress("UNUSED")
    class MyAutoMigration: AutoMigrationSpec {

        /**
         * Runs after the generated migration SQL for a step; it is empty, so no data fix-up
         * follows the schema change.
         */
        override fun onPostMigrate(db: SupportSQLiteDatabase) {
        }
    }

    companion object {
        const val DATABASE_NAME = "GlobusAppDatabase.db"
        /**
         * Must match the "to" of the last auto-migration, currently 21→22.
         */
        const val DATABASE_VERSION = 22
    }
}
