/*
 * Builds SSORepositoryImpl around the container's SSOApi, and the binding type is the concrete
 * implementation rather than an interface.
 */
package ru.sylavan.app.di

import org.koin.core.definition.Definition
import ru.sylavan.app.data.datasource.api.SSOApi
import ru.sylavan.app.data.repository.SSORepositoryImpl

val SSORepositoryDefinition: Definition<SSORepositoryImpl> = {
    SSORepositoryImpl(
        ssoApi = this.get<SSOApi>()
    )
}
