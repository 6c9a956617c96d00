// Stand-in for Yandex MapKit, which no registry serves: a map that draws nothing and reports no location.
package com.yandex.mapkit.search;

public class Search {
    public SearchManager createSearchManager(SearchManagerType type) {
        return new SearchManager();
    }
}
