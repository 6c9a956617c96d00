// Stand-in for the AppMetrica analytics SDK (io.appmetrica.analytics): records nothing and sends nothing.
// (The registry serves the real SDK, but it refuses the placeholder API key the app passes and would
// send data; analytics services get plain stand-ins.)
package io.appmetrica.analytics.ecommerce;

import java.util.List;
import java.util.Map;

public class ECommerceProduct {
    public ECommerceProduct(String sku) {
    }

    public ECommerceProduct setName(String name) {
        return this;
    }

    public ECommerceProduct setActualPrice(ECommercePrice price) {
        return this;
    }

    public ECommerceProduct setOriginalPrice(ECommercePrice price) {
        return this;
    }

    public ECommerceProduct setCategoriesPath(List<String> categoriesPath) {
        return this;
    }

    public ECommerceProduct setPayload(Map<String, String> payload) {
        return this;
    }
}
