/*
 * Wraps the fragment so calling it forwards an add-card click.
 */
package ru.sylavan.app.presentation.mycards.ds

class AddCardClickReference(private val fragment: MyCardsFragmentDS) : () -> Unit {
  override fun invoke() {
    fragment.onAddCardClick()
  }
}
