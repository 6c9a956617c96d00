/*
 * Contract for types exposing isAdult, a Boolean that may be null.
 */
package ru.sylavan.app.domain.model

interface IsAdultSpecified {
    val isAdult: Boolean?
}
