package push

/**
 * The delivery state of a push message reported to the server; the names are the wire values.
 */
enum class PushStatus {
    sent,
    delivered,
    opened,
    none
}
