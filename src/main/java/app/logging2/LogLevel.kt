package app.logging2

/**
 * Logger thresholds in ascending order: a logger writes debug messages only when its level is at
 * or below DEBUG, and NONE writes nothing.
 */
enum class LogLevel {
    DEBUG,
    INFO,
    NONE,
}
