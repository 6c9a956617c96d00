/*
 * Passes each page-data list it receives straight to the home fragment's setPageData.
 */
package app.home

import ru.sylavan.app.presentation.main.general.home.HomeFragment

class PageDataLambda(private val fragment: HomeFragment) : Function1<List<Any>, Unit> {
    override fun invoke(pageData: List<Any>) {
        fragment.setPageData(pageData)
    }
}
