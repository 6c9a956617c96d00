/*
 * Pairs the online and offline buy types with their lowercase string codes.
 */
package ru.sylavan.app.presentation.order.detail

enum class OrderBuyType(val code: String) {
    ONLINE("online"), OFFLINE("offline")
}
