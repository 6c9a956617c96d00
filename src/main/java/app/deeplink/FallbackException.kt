/*
 * Application exception whose message is the given text prefixed with "FallbackException:".
 */
package app.deeplink

class FallbackException(msg: String) : ApplicationException("FallbackException:$msg") {

}
