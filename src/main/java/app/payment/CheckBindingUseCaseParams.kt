/*
 * Immutable value carrying one session id; data class equality and hashing compare only that id.
 */
package app.payment

data class CheckBindingUseCaseParams(val sessionId: String)
