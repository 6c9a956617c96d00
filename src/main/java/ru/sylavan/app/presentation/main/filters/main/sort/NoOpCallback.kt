/*
 * Defines a private parameterless callback with an empty body.
 */
package ru.sylavan.app.presentation.main.filters.main.sort

private val NoOpCallback: NoOpCallback = {}
