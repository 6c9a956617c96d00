/*
 * Checks a config's conditions as an OR of groups, each an AND of clauses. The config matches as
 * soon as one group has every regex clause satisfied by the given params.
 */
package com.yandex.varioqub.config.impl

internal object ConditionMatcher {

    fun matchesRegexConditions(
        config: Config,
        params: Map<String, String>,
    ): Boolean {
        for (group in config.conditions.groups) {
            var ok = true
            for (clause in group.clauses) {
                val predicate = clause.predicate
                // Clauses of other types are skipped, so a group without regex clauses counts as
                // matched. A config with no groups returns false.
                if (predicate.type == "regex") {
                    val parameterValue = params[predicate.paramName]
                    if (parameterValue == null) {
                        ok = false
                        break
                    }
                    try {
                        // Regex.matches needs the whole value to match. An invalid pattern fails
                        // the group instead of throwing.
                        val regex = Regex(predicate.pattern)
                        if (!regex.matches(parameterValue)) {
                            ok = false
                            break
                        }
                    } catch (_: Throwable) {
                        ok = false
                        break
                    }
                }
            }
            if (ok) {
                return true
            }
        }
        return false
    }
}
