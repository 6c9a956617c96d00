/*
 * Plain holder of the icon and texts a soft-update card shows.
 */
package ru.sylavan.app.presentation.main.general.home.model

class SoftUpdateCardItem(
  val icon: Int,
  val title: String,
  val description: String,
  val btnText: String
)
