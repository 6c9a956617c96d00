/*
 * Item type the nested search tag delegate is typed to, extending AsyncListItem.
 */
package ru.sylavan.app.presentation.search.adapter.delegates

import ru.sylavan.app.presentation.search.adapter.AsyncListItem

interface SearchListTagItem : AsyncListItem
