/*
 * Throwable with a fixed message about a local model missing from the database.
 */
package ru.sylavan.app.domain.model

class LocalNotExistsException : Throwable("Local model not exists in database")
