/*
 * One shared instance whose message is the fixed text "UrlHandleException".
 */
package app.deeplink

object UrlHandleException : ApplicationException("UrlHandleException")
