/*
 * Builds its message from the field name: "email" gives "Field email is required".
 */
package app.deeplink

class FieldRequiredException(
    fieldName: String,
) : ApplicationException("Field $fieldName is required")
