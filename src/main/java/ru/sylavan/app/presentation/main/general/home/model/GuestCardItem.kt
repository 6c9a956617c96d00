/*
 * A class with no members and no state.
 */
package ru.sylavan.app.presentation.main.general.home.model

class GuestCardItem
