/*
 * Subclasses implement write; log sends a message at DEBUG only when the logger's level is at or
 * below DEBUG.
 */
package app.logging2

abstract class Logger2 (val level: LogLevel = LogLevel.INFO) {
    fun log(msg: String) {
        if (level <= LogLevel.DEBUG) {
            write(LogLevel.DEBUG, msg)
        }
    }
    fun isLoggable(level: LogLevel) = this.level <= level

    abstract fun write(level: LogLevel, msg: String)

    companion object {
        val instance: Logger2 = NoOpLogger()
    }
}
