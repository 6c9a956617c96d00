/*
 * Returns a row's own key; passed with rows to build item keys.
 */
package wr

import ru.sylavan.app.presentation.main.catalog.firstlevel.ds.model.FirstLevelRowDS

public object FirstLevelRowKeySelector : Function1<FirstLevelRowDS, Any> {
    override fun invoke(ds: FirstLevelRowDS) = ds.key
}
