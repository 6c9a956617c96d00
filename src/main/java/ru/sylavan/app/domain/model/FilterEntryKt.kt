/*
 * Turns chosen filter entries into request parameters: list entries with the fixed id become
 * category values, and all others become id:value strings.
 */
@file:JvmName("FilterEntryKt")

package ru.sylavan.app.domain.model

/**
 * Returns null instead of an empty list when no matching entry has values.
 */
fun List<FilterEntry>.toCategoryRequest(): List<String>? =
    filterIsInstance<FilterEntry.ListOfValuesFilterEntry>()
        .filter { it.id == "MjE0NzQ4MzY0Ng==" }
        .let { list ->
            mutableListOf<String>().also { values ->
                list.forEach { values.addAll(it.values.map { pair -> pair.first }) }
            }.takeIf { it.isNotEmpty() }
        }

fun List<FilterEntry>.toFilterRequest(): List<String> =
    filter { it.id != "MjE0NzQ4MzY0Ng==" }
        .map {
            when (it) {
                is FilterEntry.SwitchFilterEntry -> it.id + ":" + it.valueId
                is FilterEntry.ListOfValuesFilterEntry -> {
                    it.id + ":" + it.values.joinToString(",") { pair -> pair.first }
                }
            }
        }
