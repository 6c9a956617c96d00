/*
 * Builds the app's Room database backed by the file GlobusAppDatabase.db, wiring in one migration
 * step for each schema version from 1 to 22. Each getInstance call makes a fresh builder and
 * database object and nothing is cached here, so callers that need one shared connection must keep
 * the returned instance themselves.
 */
package ru.sylavan.app.data.provider

import android.content.Context

import androidx.room.Room

import ru.sylavan.app.data.datasource.database.GlobusRoomDatabase
import ru.sylavan.app.data.datasource.database.migrations.MIGRATION_1_2
import ru.sylavan.app.data.datasource.database.migrations.MIGRATION_2_3
import ru.sylavan.app.data.datasource.database.migrations.MIGRATION_3_4
import ru.sylavan.app.data.datasource.database.migrations.MIGRATION_4_5
import ru.sylavan.app.data.datasource.database.migrations.MIGRATION_5_6
import ru.sylavan.app.data.datasource.database.migrations.MIGRATION_6_7
import ru.sylavan.app.data.datasource.database.migrations.MIGRATION_7_8
import ru.sylavan.app.data.datasource.database.migrations.MIGRATION_8_9
import ru.sylavan.app.data.datasource.database.migrations.MIGRATION_9_10
import ru.sylavan.app.data.datasource.database.migrations.MIGRATION_10_11
import ru.sylavan.app.data.datasource.database.migrations.MIGRATION_11_12
import ru.sylavan.app.data.datasource.database.migrations.MIGRATION_12_13
import ru.sylavan.app.data.datasource.database.migrations.MIGRATION_13_14
import ru.sylavan.app.data.datasource.database.migrations.MIGRATION_14_15
import ru.sylavan.app.data.datasource.database.migrations.MIGRATION_15_16
import ru.sylavan.app.data.datasource.database.migrations.MIGRATION_16_17
import ru.sylavan.app.data.datasource.database.migrations.MIGRATION_17_18
import ru.sylavan.app.data.datasource.database.migrations.MIGRATION_18_19
import ru.sylavan.app.data.datasource.database.migrations.MIGRATION_19_20
import ru.sylavan.app.data.datasource.database.migrations.MIGRATION_20_21
import ru.sylavan.app.data.datasource.database.migrations.MIGRATION_21_22

class DatabaseProvider {

    /**
     * The builder takes applicationContext rather than the given context, so the database does not
     * hold a reference to a short-lived component such as an Activity.
     */
    fun getInstance(context: Context): GlobusRoomDatabase {
        // Room chains registered steps by their start and end versions, so a database at version 5
        // runs 5→6, 6→7 and onward in sequence up to the declared version; if no chain reaches the
        // version declared on GlobusRoomDatabase, fallbackToDestructiveMigration makes Room drop
        // and recreate the tables, losing stored data, so a schema change needs a matching
        // migration added here.
        return Room.databaseBuilder(
            context.applicationContext,
            GlobusRoomDatabase::class.java,
            "GlobusAppDatabase.db"
        )
            .addMigrations(MIGRATION_1_2)
            .addMigrations(MIGRATION_2_3)
            .addMigrations(MIGRATION_3_4)
            .addMigrations(MIGRATION_4_5)
            .addMigrations(MIGRATION_5_6)
            .addMigrations(MIGRATION_6_7)
            .addMigrations(MIGRATION_7_8)
            .addMigrations(MIGRATION_8_9)
            .addMigrations(MIGRATION_9_10)
            .addMigrations(MIGRATION_10_11)
            .addMigrations(MIGRATION_11_12)
            .addMigrations(MIGRATION_12_13)
            .addMigrations(MIGRATION_13_14)
            .addMigrations(MIGRATION_14_15)
            .addMigrations(MIGRATION_15_16)
            .addMigrations(MIGRATION_16_17)
            .addMigrations(MIGRATION_17_18)
            .addMigrations(MIGRATION_18_19)
            .addMigrations(MIGRATION_19_20)
            .addMigrations(MIGRATION_20_21)
            .addMigrations(MIGRATION_21_22)
            .fallbackToDestructiveMigration()
            .build()
    }
}
