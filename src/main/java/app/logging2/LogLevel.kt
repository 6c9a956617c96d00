package app.logging2

/**
 * Most verbose first, so a logger compares levels by order; NONE sits above every other level.
 */
enum class LogLevel {
    DEBUG,
    INFO,
    NONE,
}
