/*
 * Throwable whose message names the unsupported deep link and its path.
 */
package ru.sylavan.app.domain.model.exceptions

class DeepLinkPathException(deepLink: String, path: String) :
    Throwable("Deep link $deepLink  with path:$path not supported")
