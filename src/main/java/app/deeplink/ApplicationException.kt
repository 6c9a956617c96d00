/*
 * Sealed root for the exception types below; subclasses must sit in this package and module.
 */
package app.deeplink

sealed class ApplicationException(message: String? = null) : Throwable(message)
