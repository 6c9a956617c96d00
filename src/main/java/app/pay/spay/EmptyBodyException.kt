/*
 * Thrown when a service returns no body; the message names the endpoint.
 */
package app.pay.spay

class EmptyBodyException(
    endPoint: String,
) : IllegalStateException("Body from this service ---$endPoint--- can not be null")
