/*
 * Message event that carries a single error message string.
 */
package app.payment

internal class ErrorMessageEffect(val message: String) : MessageEvent()
