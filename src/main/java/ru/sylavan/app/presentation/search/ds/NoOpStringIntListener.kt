/*
 * Takes two strings and an Int and does nothing with them.
 */
package ru.sylavan.app.presentation.search.ds

object NoOpStringIntListener : (String, String, Int) -> Unit {
  override fun invoke(
    text: String,
    key: String,
    index: Int,
  ) {}
}
