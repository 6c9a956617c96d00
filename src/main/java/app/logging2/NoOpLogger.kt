/*
 * A logger fixed at level NONE whose write discards every message.
 */
package app.logging2

class NoOpLogger : Logger2(LogLevel.NONE) {
    override fun write(level: LogLevel, msg: String) = Unit
}
