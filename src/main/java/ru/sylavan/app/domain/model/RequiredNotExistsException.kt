/*
 * Throwable whose message names the required field passed in.
 */
package ru.sylavan.app.domain.model

class RequiredNotExistsException(fieldName: String) : Throwable("Field $fieldName is required")
