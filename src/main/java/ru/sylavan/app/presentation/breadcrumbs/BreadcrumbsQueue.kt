/*
 * Keeps a navigation history of intent and commit breadcrumbs, capped at MAX_FIFO_SIZE by dropping
 * the oldest entries. Each push method changes the list inside withContext(Dispatchers.Main),
 * while the previousMainScreen getter reads it on the caller's thread. An intent pushed after the
 * latest commit is the referrer that the next pushCommitBreadcrumbAndGetReferrer returns.
 */
package ru.sylavan.app.presentation.breadcrumbs

import java.util.LinkedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.analytics.screenreferrer.ScreenReferrer

class BreadcrumbsQueue {

    private val breadcrumbs = LinkedList<Breadcrumb>()

    val previousMainScreen: EcomScreen?
        get() {
            // Searches from the newest end for a committed non-bottom-sheet screen, giving null
            // when there is none.
            return (breadcrumbs.findLast { it is Breadcrumb.CommitBreadcrumb && !it.screen.isBottomSheet } as? Breadcrumb.CommitBreadcrumb)?.screen
        }

    suspend fun pushIntentBreadcrumb(referrer: ScreenReferrer) {
        withContext(Dispatchers.Main) {
            // Trailing intents are replaced by the new one, e.g. [Commit A, Intent r1] plus r2
            // gives [Commit A, Intent r2]; a temporary referrer in that case leaves the list
            // unchanged.
            while (true) {
                val breadcrumb = breadcrumbs.peekLast() ?: break
                if (breadcrumb is Breadcrumb.CommitBreadcrumb) break
                if (referrer.isTemporary) return@withContext
                breadcrumbs.removeLast()
            }
            breadcrumbs.add(Breadcrumb.IntentBreadcrumb(referrer))
            // pop removes the head, so the oldest breadcrumbs go first.
            while (breadcrumbs.size > MAX_FIFO_SIZE) {
                breadcrumbs.pop()
            }
        }
    }

    suspend fun pushCommitBreadcrumbAndGetPreviousBottomSheet(screen: EcomScreen): EcomScreen? {
        return withContext(Dispatchers.Main) {
            // Read before the add, so this is the earlier committed screen, bottom sheet or not.
            val result = (breadcrumbs.findLast { it is Breadcrumb.CommitBreadcrumb } as? Breadcrumb.CommitBreadcrumb)?.screen
            breadcrumbs.add(Breadcrumb.CommitBreadcrumb(screen))
            while (breadcrumbs.size > MAX_FIFO_SIZE) {
                breadcrumbs.pop()
            }
            result
        }
    }

    suspend fun pushCommitBreadcrumbAndGetReferrer(screen: EcomScreen): ScreenReferrer? {
        return withContext(Dispatchers.Main) {
            // A referrer comes back only when the newest entry is an intent, that is, one pushed
            // since the last commit.
            val result = (breadcrumbs.peekLast() as? Breadcrumb.IntentBreadcrumb)?.screenReferrer
            breadcrumbs.add(Breadcrumb.CommitBreadcrumb(screen))
            while (breadcrumbs.size > MAX_FIFO_SIZE) {
                breadcrumbs.pop()
            }
            result
        }
    }
    companion object {
        private const val MAX_FIFO_SIZE = 20
    }
}
