/*
 * Builds EmailValidationInteractor with the Api binding passed as its repository parameter.
 */
package ru.sylavan.app.di

import org.koin.core.definition.Definition
import ru.sylavan.app.domain.repository.Api
import ru.sylavan.app.domain.validation.EmailValidationInteractor

/**
 * Resolution fails if no Api binding exists in the container.
 */
val EmailValidationInteractorDefinition: Definition<EmailValidationInteractor> = {
    EmailValidationInteractor(
        repository = this.get<Api>()
    )
}
