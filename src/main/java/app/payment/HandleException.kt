/*
 * A BaseState variant that carries the ExceptionInfo of an exception.
 */
package app.payment

data class HandleException(val exception: ExceptionInfo) : BaseState()
