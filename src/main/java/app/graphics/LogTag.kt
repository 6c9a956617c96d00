package app.graphics

/**
 * The tag the platform-service stand-ins put into their FallbackException: the class name of the
 * object that was called.
 */
object LogTag {

    fun tagOf(any: Any): String = any.javaClass.simpleName
}
