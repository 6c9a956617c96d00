/*
 * A single stateless object, so every use refers to the same instance.
 */
package ru.sylavan.app.presentation.model

object ProgressItem
