/*
 * Gives pageable items the string id used to merge and replace them.
 */
package ru.sylavan.app.presentation.base.list.paginator.ds

interface PagingItem {
  val id: String
}
