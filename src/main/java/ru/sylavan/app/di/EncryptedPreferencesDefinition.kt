package ru.sylavan.app.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition
import ru.sylavan.app.data.datasource.preferences.GlobusEncryptedSharedPreferences

/**
 * SharedPreferences для хранения чувствительных данных.
 */
val EncryptedPreferencesDefinition: Definition<GlobusEncryptedSharedPreferences> = {
    GlobusEncryptedSharedPreferences(ctx = this.androidContext())
}
