/*
 * Defines a Throwable, not an Exception, that reports a disallowed value.
 */
package ru.sylavan.app.domain.model

class IllegalValueException : Throwable {

    constructor(
        message: String
    ) : super(message)

    /**
     * Builds the message from its arguments; entity "size" with value "0" gives "size with value
     * of 0 is not permitted".
     */
    constructor(
        entity: String,
        value: String
    ) : this(
        message = "$entity with value of $value is not permitted"
    )
}
