/*
 * The two-argument form formats a message: ("age", "-1") gives "age with value of -1 is not
 * permitted".
 */
package app.deeplink

class InvalidValueError : ApplicationException {
    constructor(entity: String, value: String) : this("${entity} with value of ${value} is not permitted")
    constructor(message: String) : super(message)
}
