package pipeline

import model.ResultItem

/** Handles one [ResultItem] and returns what handling it gave. */
fun interface ResultHandler {
    fun handle(item: ResultItem): Any?
}
