/*
 * Maps a SubstitutionType to a SubstitutionRequest that carries only its code.
 */
@file:JvmName("SubstitutionTypeKt")

package ru.sylavan.app.domain.model

fun SubstitutionType.toRequest(): SubstitutionRequest {
    return SubstitutionRequest(code = code)
}
