// Stand-in for Yandex MapKit, which no registry serves: a map that draws nothing and reports no location.
package com.yandex.mapkit.search;

public final class SearchFactory {
    private static final Search INSTANCE = new Search();

    private SearchFactory() {
    }

    public static Search getInstance() {
        return INSTANCE;
    }
}
