/*
 * Callback contract with one method, createChannel, for implementers.
 */
package app.push4

interface ApplicationCallbacks {
    fun createChannel()
}
