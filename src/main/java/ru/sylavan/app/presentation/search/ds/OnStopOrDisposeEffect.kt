package ru.sylavan.app.presentation.search.ds

class OnStopOrDisposeEffect(
    scope: x6.l_2,
    val fragment: SearchFragmentDS
) : x6.m_2 {

    override fun runStopOrDisposeEffect() {
        // Stopping or leaving the search screen always shows the bottom navigation again;
        // postValue lets this run off the main thread.
        fragment.bottomNavViewModel.bottomNavVisibility.postValue(true)
    }
}
