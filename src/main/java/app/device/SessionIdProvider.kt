/*
 * Contract for supplying a session id string.
 */
package app.device

interface SessionIdProvider {
    fun getSessionId(): String
}
