/*
 * One shared instance with no message, like EmptyException.
 */
package app.deeplink

object GenericException : ApplicationException()
