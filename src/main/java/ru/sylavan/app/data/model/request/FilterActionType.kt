/*
 * The filter action kinds a request can name; COMBO is the only one.
 */
package ru.sylavan.app.data.model.request

enum class FilterActionType {
    COMBO
}
