/*
 * Supplies a layout inflater from the parent's context for inflating banner cells.
 */
package ru.sylavan.app.presentation.main.general.home.adapter.delegates.advent

import android.view.LayoutInflater
import android.view.ViewGroup

internal object ParentLayoutInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup) = LayoutInflater.from(parent.context)
}
