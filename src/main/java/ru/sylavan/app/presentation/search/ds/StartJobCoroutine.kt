package ru.sylavan.app.presentation.search.ds

/** Обёртка `startJob`: сбрасывает error и вызывает переданный suspend-блок. */
internal suspend fun SearchViewModelDS.startJob(implFn: suspend () -> Unit) {
    // Clears any previous error before the block runs, so stale errors never show during retry.
    error.postValue(null)
    implFn()
}
