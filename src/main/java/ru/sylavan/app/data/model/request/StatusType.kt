/*
 * Three status values; name() and valueOf() use these lowercase spellings.
 */
package ru.sylavan.app.data.model.request

enum class StatusType {
    delivered, sent, opened
}
