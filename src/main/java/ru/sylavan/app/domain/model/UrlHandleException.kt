/*
 * One shared exception instance with a fixed message; being an object, its stack trace is captured
 * once, on first access.
 */
package ru.sylavan.app.domain.model

object UrlHandleException : Exception("UrlHandleException")
