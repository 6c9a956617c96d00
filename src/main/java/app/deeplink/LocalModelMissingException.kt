/*
 * Every instance carries the same fixed message and records no detail about the model.
 */
package app.deeplink

class LocalModelMissingException : ApplicationException("Local model not exists in database")
