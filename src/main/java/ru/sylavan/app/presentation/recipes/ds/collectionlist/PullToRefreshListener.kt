/*
 * Pull-to-refresh callback: each call forwards to the fragment view model's onPullToRefresh.
 */
package ru.sylavan.app.presentation.recipes.ds.collectionlist

import kotlin.jvm.internal.Lambda

class PullToRefreshListener(val fragment: CollectionListFragmentDS) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        fragment.viewModel.onPullToRefresh()
    }
}
