/*
 * Lists the ways a quantity change can happen, each holding a fixed string label in variant.
 */
package ru.sylavan.app.domain.analytics

enum class ChangeQuantityVariant(val variant: String) {
    FIRST_ADD("first_add"),
    FIRST_REMOVE("first_remove"),
    CHANGE_PLUS("change+"),
    CHANGE_MINUS("change-"),
    PICKER("picker"),
    SLIDE_TO_DELETE("slide_to_delete")
}
