/*
 * Kinds of sell condition, each paired with its own string value.
 */
package ru.sylavan.app.data.model.response.secondlevel

enum class SellConditionType(val value: String) {
    CHARITY("charity"),
    PROMOTION("promotion"),
    NONEXISTENT("NONEXISTENT");
}
