/*
 * Small helpers: one makes a Retrofit builder preset with a base URL, one sets a view's transition
 * alpha, and one chains five strings into a StringBuilder.
 */
package androidx.transition

import android.view.View
import http.RestClient.RetrofitBuilder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

fun createRetrofitBuilder(
    scope: Scope,
    scopeId: String,
    parameters: ParametersHolder,
    tag: String,
    baseUrl: String
): RetrofitBuilder {
    val builder = RetrofitBuilder()
    builder.baseUrl(baseUrl)
    return builder
}

fun applyTransitionAlpha(value: Float, view: View) {
    view.transitionAlpha = value
}


fun concatToBuilder(
    text: String,
    first: String,
    second: String,
    third: String,
    fourth: String
): StringBuilder {
    // Strings are appended in argument order, so ("a","b","c","d","e") gives "abcde".
    return StringBuilder(text).append(first).append(second).append(third).append(fourth)
}
