/*
 * Builds a session id once from the SessionIdPrefix.create() value, a space and the device id,
 * then reuses it.
 */
package app.device

import app.session.SessionIdPrefix

class SessionIdGenerator(
    private val deviceIdProvider: DeviceIdProvider2,
) : SessionIdProvider {
    /**
     * Empty means not yet built.
     */
    private var sessionId = ""

    override fun getSessionId(): String {
        if (sessionId.isEmpty()) {
            sessionId = "${SessionIdPrefix.create()} ${deviceIdProvider.getDeviceId()}"
        }
        return sessionId
    }
}
