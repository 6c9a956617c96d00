/*
 * Defines a single shared exception instance, with a fixed message, for deep-link handling
 * failures.
 */
package ru.sylavan.app.domain.model

object DeepLinkHandleException : java.lang.Exception("DeepLinkHandleException")
