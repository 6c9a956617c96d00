/*
 * A sealed marker interface with no members, so its implementations must stay within this package
 * and module.
 */
package ru.sylavan.app.presentation.main.general.home.model

internal sealed interface CardItem
