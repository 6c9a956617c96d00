package ru.sylavan.app.data.provider

/**
 * Per-request tags read by the interceptors of [HttpClientProvider].
 */
sealed class RetrofitTag {

    /** The request sets up the context, so a context mismatch does not start another sync. */
    object ContextInitializingTag : RetrofitTag()

    /** A 401 on this request does not try to refresh the token. */
    object SkipRefreshTokenTag : RetrofitTag()

    /** Whether an error on this request navigates the user away. */
    class NavigationTag(val isNeededErrorNavigation: Boolean) : RetrofitTag()
}
