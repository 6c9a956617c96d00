/*
 * Has no message or cause; only its type separates it from other failures.
 */
package ru.sylavan.app.domain.model

class PaymentDeactivatingException : Exception()
