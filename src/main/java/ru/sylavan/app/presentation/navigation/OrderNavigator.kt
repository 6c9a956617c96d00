/*
 * Declares an order navigation contract that has no members.
 */
package ru.sylavan.app.presentation.navigation

interface OrderNavigator {
}
