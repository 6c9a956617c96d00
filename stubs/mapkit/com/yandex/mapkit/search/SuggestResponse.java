// Stand-in for Yandex MapKit, which no registry serves: a map that draws nothing and reports no location.
package com.yandex.mapkit.search;

import java.util.List;

public class SuggestResponse {
    private final List<SuggestItem> items;

    public SuggestResponse(List<SuggestItem> items) {
        this.items = items;
    }

    public List<SuggestItem> getItems() {
        return items;
    }
}
