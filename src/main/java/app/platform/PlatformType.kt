package app.platform

/**
 * The mobile services a device offers, which decide the implementation of each platform service.
 */
enum class PlatformType {
    GMS,
    HMS,
    FALLBACK,
}
