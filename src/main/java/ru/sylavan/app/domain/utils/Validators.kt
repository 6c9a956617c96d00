/*
 * Validates an email against the shared pattern after trimming it, and a phone by requiring
 * exactly 11 digits once every non-digit is stripped.
 */
package ru.sylavan.app.domain.utils

import ru.sylavan.app.domain.validation.ValidationInteractor

fun validateEmail(email: String): Boolean =
    ValidationInteractor.EMAIL_PATTERN.matcher(email.trim()).matches()

fun validatePhone(phone: String): Boolean =
    phone.isNotEmpty() && phone.replace("\\D".toRegex(), "").length == 11
