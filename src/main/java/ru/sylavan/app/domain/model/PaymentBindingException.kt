/*
 * Carries no message or cause, so callers tell it apart only by type.
 */
package ru.sylavan.app.domain.model

class PaymentBindingException : Exception()
