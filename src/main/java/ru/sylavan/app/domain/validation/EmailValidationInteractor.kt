/*
 * Passes an email to the Api repository and returns its ValidateEmail result unchanged, suspending
 * while it runs.
 */
package ru.sylavan.app.domain.validation

import ru.sylavan.app.domain.model.ValidateEmail
import ru.sylavan.app.domain.repository.Api

class EmailValidationInteractor(
    private val repository: Api
) {
    suspend fun validateEmail(email: String): ValidateEmail {
        return repository.validateEmail(email)
    }
}
