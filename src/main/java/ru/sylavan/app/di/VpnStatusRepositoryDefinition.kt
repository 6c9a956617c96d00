/*
 * Builds GlobusVpnStatusRepository with the Android Context, which requires that Koin was started
 * with androidContext.
 */
package ru.sylavan.app.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition
import ru.sylavan.app.data.repository.GlobusVpnStatusRepository

val VpnStatusRepositoryDefinition: Definition<GlobusVpnStatusRepository> = {
    GlobusVpnStatusRepository(this.androidContext())
}
