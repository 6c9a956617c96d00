/*
 * Shared empty lambda passed as the countdown's block when nothing should run.
 */
package ru.sylavan.app.presentation.syvidor.operations.adapter.order

internal val NoOpCallback: () -> Unit = {}
