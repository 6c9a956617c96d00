/*
 * Click handler that reports a "guarantees" action under its section key, then navigates to a
 * bottom-sheet static page built from the literal 24.
 */
package ru.sylavan.app.presentation.main.more.sections

import ru.sylavan.app.designsystem.mvi.CommonNavigation

class GuaranteesClick(
  private val onSectionAction: (String, String) -> Unit,
  private val sectionKey: String,
  private val onNavigate: (CommonNavigation) -> Unit,
) : () -> Unit {
  override fun invoke() {
    onSectionAction(sectionKey, "guarantees")
    onNavigate(
      MoreContract.MoreNavigation.ToStaticPageBottomSheet(
        24,
      ),
    )
  }
}
