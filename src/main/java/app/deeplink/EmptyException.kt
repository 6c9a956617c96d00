/*
 * One shared instance with no message, since it is an object.
 */
package app.deeplink

object EmptyException : ApplicationException()
