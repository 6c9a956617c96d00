/*
 * Drives a paged recipe list through a reducer with two modes: an unfiltered list held in
 * RecipesData and a filtered list of ShortRecipe pages. Callers send actions to Store.proceed,
 * which runs the private reducer on the current state. The reducer returns the next state and may
 * emit side effects asking the caller to load the first page, load a numbered page, or show an
 * error. Load results come back as InitialPage, NewPage or PageError actions. InitialPage and
 * NewPage change the state only in states waiting for them, while PageError reports an ErrorEvent
 * in states that show data.
 */
package ru.sylavan.app.presentation.recipes.main.adapter

import ru.sylavan.app.util.SingleLiveEvent

import ru.sylavan.app.domain.model.ShortRecipe
import ru.sylavan.app.presentation.recipes.model.RecipesData

object RecipesStateMachine {

    /**
     * Unfiltered states carry RecipesData and filtered states carry a plain list. pageCount is the
     * number of pages already shown, so the next page requested is pageCount + 1.
     */
    sealed class State {

        object EmptyProgress : State()

        data class Data(val pageCount: Int, val data: RecipesData) : State()

        data class Refresh(val pageCount: Int, val data: RecipesData) : State()

        data class NewPageProgress(val pageCount: Int, val data: RecipesData) : State()

        /**
         * Reached when loading more returns an empty page. LoadMore does nothing here, so only
         * Refresh or a restart leaves this state.
         */
        data class FullData(val pageCount: Int, val data: RecipesData) : State()

        /**
         * Reached only when the first unfiltered load fails. Refresh, LoadMore and load results
         * all keep this state, so only Restart or RestartFiltered leaves it.
         */
        data class EmptyError(val error: Throwable) : State()

        /**
         * Waits for page 1 only. A NewPage with any other pageNumber leaves this state unchanged.
         */
        object FilteredProgress : State()
        data class FilteredData(val pageCount: Int, val data: List<ShortRecipe>) : State()
        data class FilteredFullData(val pageCount: Int, val data: List<ShortRecipe>) : State()
        data class FilteredRefresh(val pageCount: Int, val data: List<ShortRecipe>) : State()
        data class FilteredNewPageProgress(val pageCount: Int, val data: List<ShortRecipe>) : State()
        /**
         * Page 1 of the filtered list came back empty. As with EmptyError, only a restart action
         * leaves this state.
         */
        object FilteredEmpty : State()
    }

    /**
     * Restart, RestartFiltered, Refresh and LoadMore come from the caller. InitialPage, NewPage
     * and PageError carry the results of side effects.
     */
    sealed class Action {

        object Restart : Action()
        object RestartFiltered : Action()

        object Refresh : Action()

        object LoadMore : Action()

        data class InitialPage(val data: RecipesData) : Action()

        /**
         * pageNumber is compared only with 1, in FilteredProgress and FilteredRefresh. While
         * loading more, the page is appended and pageCount rises by one.
         */
        data class NewPage(val pageNumber: Int, val data: List<ShortRecipe>) : Action()

        data class PageError(val error: Throwable) : Action()
    }

    /**
     * Unfiltered mode loads its first page with LoadInitialPage but its further pages with
     * LoadPage, so both modes send NewPage for later pages.
     */
    sealed class SideEffect {

        object LoadInitialPage : SideEffect()

        data class LoadPage(val currentPage: Int) : SideEffect()

        data class ErrorEvent(val error: Throwable) : SideEffect()
    }

    /**
     * Side effects are emitted while the state is reduced, before Store saves and renders the
     * returned state.
     */
    private fun reducer(
        action: Action,
        state: State,
        emitSideEffect: (SideEffect) -> Unit
    ): State {
        return when (action) {
            is Action.Restart -> {
                emitSideEffect(SideEffect.LoadInitialPage)
                State.EmptyProgress
            }

            is Action.RestartFiltered -> {
                emitSideEffect(SideEffect.LoadPage(1))
                State.FilteredProgress
            }

            is Action.Refresh -> {
                // Refresh only works from states that show data. Progress, empty, error and
                // refresh states return unchanged with no side effect, so repeated refreshes start
                // one load. A refresh from NewPageProgress drops the pending page, because a later
                // NewPage in Refresh falls to the else branch.
                when (state) {
                    is State.Data -> {
                        emitSideEffect(SideEffect.LoadInitialPage)
                        State.Refresh(state.pageCount, state.data)
                    }
                    is State.FullData -> {
                        emitSideEffect(SideEffect.LoadInitialPage)
                        State.Refresh(state.pageCount, state.data)
                    }
                    is State.NewPageProgress -> {
                        emitSideEffect(SideEffect.LoadInitialPage)
                        State.Refresh(state.pageCount, state.data)
                    }
                    is State.FilteredData -> {
                        emitSideEffect(SideEffect.LoadPage(1))
                        State.FilteredRefresh(state.pageCount, state.data)
                    }
                    is State.FilteredFullData -> {
                        emitSideEffect(SideEffect.LoadPage(1))
                        State.FilteredRefresh(state.pageCount, state.data)
                    }
                    is State.FilteredNewPageProgress -> {
                        emitSideEffect(SideEffect.LoadPage(1))
                        State.FilteredRefresh(state.pageCount, state.data)
                    }
                    else -> {
                        state
                    }
                }
            }

            is Action.LoadMore -> {

                // For example, Data(3, …) emits LoadPage(4) and becomes NewPageProgress(3, …). A
                // second LoadMore while waiting hits the else branch, so only one page request is
                // out at a time.
                when (state) {
                    is State.Data -> {
                        emitSideEffect(SideEffect.LoadPage(state.pageCount + 1))
                        State.NewPageProgress(state.pageCount, state.data)
                    }
                    is State.FilteredData -> {
                        emitSideEffect(SideEffect.LoadPage(state.pageCount + 1))
                        State.FilteredNewPageProgress(state.pageCount, state.data)
                    }
                    else -> {
                        state
                    }
                }
            }

            is Action.InitialPage -> {
                when (state) {
                    is State.EmptyProgress -> {
                        // A successful first load or refresh resets pageCount to 1 and replaces
                        // any pages appended earlier.
                        State.Data(1, action.data)
                    }
                    is State.Refresh -> {

                       State.Data(1, action.data)
                    }
                    else -> {
                        state
                    }
                }
            }

            is Action.NewPage -> {
                // An empty page 1 in filtered progress or refresh means there are no results. An
                // empty page while loading more means the list has ended, and the data gathered so
                // far is kept.
                if (action.data.isEmpty()) {
                    when (state) {
                        is State.FilteredProgress -> {
                            if (action.pageNumber == 1) State.FilteredEmpty else state
                        }
                        is State.FilteredRefresh -> {
                            if (action.pageNumber == 1) State.FilteredEmpty else state
                        }
                        is State.NewPageProgress -> {
                            State.FullData(state.pageCount, state.data)
                        }
                        is State.FilteredNewPageProgress -> {
                            State.FilteredFullData(state.pageCount, state.data)
                        }
                        else -> {
                            state
                        }
                    }


                } else {
                    when (state) {
                        is State.FilteredProgress -> {
                            if (action.pageNumber == 1) State.FilteredData(1, action.data) else state
                        }
                        is State.FilteredRefresh -> {
                            if (action.pageNumber == 1) State.FilteredData(1, action.data) else state
                        }
                        is State.NewPageProgress -> {
                            // copy keeps the other RecipesData fields and replaces only
                            // allRecipes. For example, NewPageProgress(2, …) with a non-empty page
                            // becomes Data(3, …).
                            val newRecipes = state.data.allRecipes + action.data
                            val newData = state.data.copy(allRecipes = newRecipes)
                            State.Data(state.pageCount + 1, newData)
                        }
                        is State.FilteredNewPageProgress -> {
                            State.FilteredData(state.pageCount + 1, state.data + action.data)
                        }
                        else -> {
                            state
                        }
                    }

                }
            }

            is Action.PageError -> {
                // When data is on screen, a failure keeps the old data and pageCount, returns to
                // the idle Data or FilteredData state, and reports ErrorEvent. A failed first
                // unfiltered load becomes EmptyError with no event.
                when (state) {
                    is State.EmptyProgress -> {
                        State.EmptyError(action.error)
                    }
                    is State.Refresh -> {
                        emitSideEffect(SideEffect.ErrorEvent(action.error))
                        State.Data(state.pageCount, state.data)
                    }
                    is State.NewPageProgress -> {
                        emitSideEffect(SideEffect.ErrorEvent(action.error))
                        State.Data(state.pageCount, state.data)
                    }
                    is State.FilteredRefresh -> {
                        emitSideEffect(SideEffect.ErrorEvent(action.error))
                        State.FilteredData(state.pageCount, state.data)
                    }
                    is State.FilteredNewPageProgress -> {
                        emitSideEffect(SideEffect.ErrorEvent(action.error))
                        State.FilteredData(state.pageCount, state.data)
                    }
                    is State.FilteredProgress -> {
                        // A failed first filtered load still leaves a FilteredData with page count
                        // 0 and no recipes, not an error screen, so LoadMore requests page 1. The
                        // error is reported only through ErrorEvent.
                        emitSideEffect(SideEffect.ErrorEvent(action.error))
                        State.FilteredData(0, emptyList())
                    }
                    else -> {
                        // All other states keep their state but still report the error.
                        emitSideEffect(SideEffect.ErrorEvent(action.error))

                        state
                    }
                }
            }
        }
    }


    /**
     * Holds the only mutable state. Every action has to go through proceed so the reducer always
     * sees the latest state.
     */
    class Store {

        /**
         * The initial value skips the reducer, so no LoadInitialPage is emitted until Restart is
         * sent.
         */
        var state: State = State.EmptyProgress

        var renderer: ((state: State) -> Unit) = { }
            set(value) {
                // Setting the renderer calls it right away with the current state, so a newly
                // attached view draws without waiting for the next change.
                field = value
                value(state)
            }

        val sideEffects = SingleLiveEvent<SideEffect>()

        fun proceed(action: Action) {
            val newState = reducer(action, state, sideEffects::postValue)
            // States are compared by equality, so an ignored action, or a data class with equal
            // content, skips rendering.
            if (newState != state) {
                state = newState
                renderer(newState)
            }
        }
    }
}
