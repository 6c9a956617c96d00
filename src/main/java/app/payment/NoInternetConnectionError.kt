/*
 * A BaseError carrying caller, a suspend function with no parameters that returns Unit.
 */
package app.payment

data class NoInternetConnectionError(
    val caller: suspend () -> Unit
) : BaseError()
