/*
 * Thrown when a required response field is null; it keeps the field name.
 */
package app.pay.spay

class MissingFieldException(
    val fieldName: String,
) : IllegalStateException("Required field is null at the response $fieldName")
