/*
 * BaseCaller built with true that wraps an InvokeUseCaseCoroutine.
 */
package app.payment

internal data class PayBonusesError(val caller: InvokeUseCaseCoroutine) : BaseCaller(true)
