/*
 * Error type built from a message string, extending BaseError.
 */
package app.payment

class ErrorMessageException(errorMessage: String) : BaseError()
