/*
 * Checks validators in order and returns the first failure's rawErrorRes; null when all pass or
 * the list is empty.
 */
package ru.sylavan.app.domain.model

class TextFieldValidator(private val validators: List<Validator<String>>) {

    fun validate(value: String): Int? {
        validators.forEach { validator ->
            if (!validator.criteria(value)) {
                return validator.rawErrorRes
            }
        }

        return null
    }
}
