/*
 * Suspending step that resolves a text query to location suggestions and posts only the first one,
 * wrapped as a one-item Suggestions, to suggestionsByQueryLiveData.
 */
package app.peldalia

import ru.sylavan.app.domain.model.context.Suggestions
import ru.sylavan.app.presentation.peldalia.PeldaLiaViewModel

class SuggestionsByQueryContinuation(
    private val model: PeldaLiaViewModel,
    private val query: String
) {

    suspend fun invokeSuspend() {
        val result = model.contextInteractor.getLocationFromSuggestion(query)
        // An empty result posts nothing, so observers keep the previous value. postValue lets this
        // run off the main thread.
        result.suggestions.firstOrNull()?.let { suggestion ->
            model.suggestionsByQueryLiveData.postValue(
                Suggestions(
                    listOf(
                        suggestion
                    )
                )
            )
        }
    }
}
