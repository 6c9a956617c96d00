/*
 * The notification kinds a response names: ALERT or INFO_MESSAGE.
 */
package ru.sylavan.app.data.model.response

enum class NotificationType {
    ALERT,
    INFO_MESSAGE
}
