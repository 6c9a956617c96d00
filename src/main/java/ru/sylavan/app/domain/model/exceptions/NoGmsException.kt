/*
 * A single shared throwable that signals the device has no Google Mobile Services.
 */
package ru.sylavan.app.domain.model.exceptions

object NoGmsException : Throwable("Device doesn't have GMS")
