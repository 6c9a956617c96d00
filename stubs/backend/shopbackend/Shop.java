/*
 * Binds the shop routes on the backend, each handler reading or changing the shared per-user
 * fields (context, cart, favourites, promo codes, pending basket diff) and wrapping its data
 * through ok with a hash of the current context. register must run before any answer that needs
 * account or baseUrl, since both stay null until then. putContext swaps the serving store, cuts
 * cart quantities to the new store's stock and records basket_diff groups, which the next cartJson
 * hands out once and then clears. product builds each product's JSON from the stock of storeId, so
 * most answers depend on the context set earlier; with no context, the first store the catalog's
 * store map yields is used. select filters and sorts products, and page and pagination slice them
 * for the list, favourites, combo and bought answers.
 */
package shopbackend;

// Stands for the shop backend's per-user state and its answers: the user's context (delivery,
// pickup point or hypermarket), main page, settings, catalog levels, product lists with filters
// and sorting, product card, availability, search, barcode, favourites, cart with totals and promo
// codes. JSON field names follow the app's models in ru/sylavan/app/data/model and their
// *JsonAdapter classes. Prices are in kopecks, weights in grams.

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import shopbackend.Catalog.Category;
import shopbackend.Catalog.PickupPoint;
import shopbackend.Catalog.Product;
import shopbackend.Catalog.Store;
import shopbackend.ShopBackend.Call;
import shopbackend.ShopBackend.Reply;

final class Shop {

    static final int HYPERMARKET = 1;
    static final int DELIVERY = 2;
    static final int PICK_UP = 3;

    final Catalog catalog;
    /** purchase_method, store_id, pvz_id, address; null until the user picks a receiving method. */
    Map<String, Object> context;
    final Map<String, Double> cart = new LinkedHashMap<>();
    final Set<String> nonReplaceable = new LinkedHashSet<>();
    /** The texts asked for on each cake of a product (one per unit), as the cart's cake-text sheet sends them. */
    final Map<String, List<String>> inscriptions = new LinkedHashMap<>();
    /** What the last change of store did to the cart (basket_diff groups), told once by the next cart answer. */
    final List<Object> basketDiff = new ArrayList<>();
    final Set<String> favorites = new LinkedHashSet<>();
    final List<String> promoCodes = new ArrayList<>();
    final Set<String> bought = new LinkedHashSet<>();
    final Set<String> ignoredNotifications = new LinkedHashSet<>();
    double bonusBalance;
    Account account;
    /** Where the stand-in answers, for the absolute image links it gives out. */
    String baseUrl;
    static final byte[] PLACEHOLDER_IMAGE = placeholderImage();

    static byte[] placeholderImage() {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.LIGHT_GRAY);
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    Shop(Catalog catalog) {
        this.catalog = catalog;
        this.bonusBalance = Catalog.num(catalog.data, "bonus_balance").doubleValue();
    }

    void register(ShopBackend b) {
        baseUrl = b.baseUrl();
        // The product images the cards name: one plain grey square, as a placeholder for the photos.
        b.on("GET", "images/{}", c -> new Reply(200, PLACEHOLDER_IMAGE));
        account = new Account(this);
        account.register(b);
        new Extras(this).register(b);
        new Geocoder(catalog).register(b);
        new Charity(this).register(b);
        // Start: context, settings, tab bar, main page, alerts
        b.on("GET", "v1/context", c -> context == null
            ? new Reply(404, error("context_not_found", "Контекст не выбран")) : ok(obj("context", contextJson())));
        b.on("PUT", "v1/context", this::putContext);
        b.on("GET", "v1/lk/context", c -> ok(lkContext()));
        b.on("POST", "v1/context:authorize", c -> ok(authorize(Catalog.str(c.json(), "purchase_method_solution"))));
        b.on("POST", "v1/context:ignore-info-notification", c -> {
            ignoredNotifications.add(Catalog.str(c.json(), "id"));
            return "";
        });
        b.on("GET", "v1/context:delivery-price", c -> inDeliveryZone(Double.parseDouble(c.query.getOrDefault("geo_lat", "0")),
            Double.parseDouble(c.query.getOrDefault("geo_long", "0"))) ? ok(obj("delivery_price", deliveryPrice(true)))
            : new Reply(422, error("address_outside_of_delivery", "Адрес вне зоны доставки")));
        b.on("GET", "v1/directories/pvz", c -> ok(obj("pvz", catalog.pickupPoints.values().stream()
            .map(this::pickupPointJson).collect(Collectors.toList()))));
        b.on("GET", "v1/directories/stores", c -> ok(obj("stores", catalog.stores.values().stream()
            .map(s -> directoryJson(s.id(), s.name(), s.address(), s, purchaseMethod() == HYPERMARKET
                && context != null && String.valueOf(s.id()).equals(String.valueOf(context.get("store_id")))))
            .collect(Collectors.toList()))));
        b.on("GET", "v1/directories/map-polygons", c -> ok(obj("map_polygons",
            List.of(((Map<?, ?>) catalog.data.get("delivery")).get("polygon")))));
        b.on("GET", "v1/stores", c -> ok(catalog.stores.values().stream().map(this::storeJson).collect(Collectors.toList())));
        b.on("GET", "hypermarkets/api/v1/Stores/{}", c -> {
            Store s = catalog.stores.get(Long.parseLong(c.param(0)));
            return s == null ? new Reply(404, obj("error", "Магазин не найден")) : obj("result", obj("storeId", s.id(),
                "name", s.name(), "address", s.address(), "location", obj("latitude", s.lat(), "longitude", s.lon())));
        });
        b.on("GET", "v2/common/settings", c -> ok(obj("common_toggles",
            obj("is_express_delivery_allowed", false, "is_ai_catalog_search_allowed", false))));
        b.on("GET", "v1/tap-bar", c -> ok(obj("favorites", obj("count", favorites.size()), "mini_basket", obj("count", cart.size()))));
        b.on("GET", "v7/main-page", c -> obj("data", mainPage(c.headers.containsKey("authorization"))));
        // The alert of the user's store (catalog.json "alerts"), if it has one
        b.on("GET", "v1/modal-alert", c -> ok(catalog.list("alerts").stream().filter(a -> Catalog.num(a, "store").longValue() == storeId())
            .findFirst().<Map<String, Object>>map(a -> obj("header", a.get("header"), "text", a.get("text"), "image", a.get("image"),
                "url", a.get("url"), "status", true)).orElse(obj("status", false))));
        b.on("POST", "v2/info/disclaimer:bs", c -> {
            Map<?, ?> d = (Map<?, ?>) ((Map<?, ?>) catalog.data.get("disclaimers")).get(Catalog.str(c.json(), "type"));
            return ok(d == null ? obj() : obj("bottom_header", d.get("header"), "bottom_text", d.get("text")));
        });
        b.on("POST", "v1/communication/permission-request", c -> ok(obj("active", false)));
        b.on("GET", "v1/individual-offers/banners", c -> ok(catalog.list("offers").stream().map(this::offerBanner).collect(Collectors.toList())));
        b.on("POST", "v1/individual-offers/banner-details", c -> {
            for (Map<String, Object> offer : catalog.list("offers")) {
                if (Objects.equals(offer.get("action_id"), Catalog.str(c.json(), "actionId"))
                    || Objects.equals(offer.get("promo_id"), Catalog.str(c.json(), "promoId"))) {
                    return ok(offerBanner(offer));
                }
            }
            return new Reply(404, error("not_found", "Предложение не найдено"));
        });
        b.on("GET", "v2/lk/balance", c -> ok(obj("total_bonus_balance", bonusBalance, "charity_bonus_balance", 0.0)));

        // Catalog, product lists, product card, search
        // the top categories' groups, then a group whose one row links to the new products (link type 3)
        b.on("POST", "v3/catalog/lvl-1", c -> ok(obj("blocks", List.of(obj("type", 1, "payload_category_groups", obj("groups",
            Stream.concat(catalog.children(null).stream().map(top -> obj("name", top.name(), "items", catalog.children(top.id()).stream()
                .map(sub -> obj("id", sub.id(), "name", sub.name(), "is_adult", sub.adult(), "type", 1, "colspan", 1,
                    "link", obj("type", 1, "payload_lvl_2", obj("category_id", sub.id()))))
                .collect(Collectors.toList()))), Stream.of(obj("name", "Подборки", "items", List.of(obj("name", "Новинки",
                    "is_adult", false, "type", 1, "colspan", 1, "link", obj("type", 3))))))
                .collect(Collectors.toList())))))));
        b.on("POST", "v7/catalog/lvl-2", c -> ok(productList(c.json(), select(c.json()))));
        b.on("POST", "v6/catalog/search:result", c -> ok(productList(c.json(), select(c.json()))));
        b.on("POST", "v1/catalog/ai-search:result", c -> ok(productList(c.json(), select(c.json()))));
        b.on("POST", "v4/catalog/search:preview", c -> ok(searchPreview(c.json())));
        b.on("POST", "v1/catalog/ai-search:preview", c -> ok(searchPreview(c.json())));
        b.on("POST", "v3/catalog/filters", c -> ok(filters(c.json())));
        b.on("POST", "v4/catalog/search:barcode", c -> {
            Product p = catalog.byBarcode(Catalog.str(c.json(), "barcode"));
            return p == null ? new Reply(404, error("product_not_found", "Товар не найден")) : ok(product(p, true));
        });
        b.on("POST", "v5/catalog/pdp", c -> {
            Product p = catalog.products.get(Catalog.str(c.json(), "id"));
            return p == null ? new Reply(404, error("product_not_found", "Товар не найден")) : ok(obj("product", product(p, true)));
        });
        b.on("POST", "v4/catalog/pdp:crossells", c -> {
            Product p = catalog.products.get(Catalog.str(c.json(), "id"));
            if (p == null) {
                return new Reply(404, error("product_not_found", "Товар не найден"));
            }
            List<Object> same = catalog.products.values().stream()
                .filter(o -> o != p && catalog.within(o.category(), catalog.categories.get(p.category()).parent()))
                .map(o -> product(o, false)).collect(Collectors.toList());
            return ok(obj("tapes", same.isEmpty() ? List.of() : List.of(obj("type", 1, "name", "Похожие товары",
                "category_id", p.category(), "products", same))));
        });
        b.on("POST", "v1/catalog/pdp:availability", c -> ok(obj("stores", catalog.stores.values().stream()
            .map(s -> obj("id", s.id(), "name", s.name() + ", " + s.address(), "selected", s.id() == storeId(),
                "active", stock(catalog.products.get(Catalog.str(c.json(), "id")), s.id()) > 0))
            .collect(Collectors.toList()))));
        b.on("POST", "v4/catalog/products:search-by-ids", c -> ok(obj("products", obj("items",
            strings(c.json().get("product_ids")).stream().map(catalog.products::get).filter(Objects::nonNull)
                .map(p -> product(p, false)).collect(Collectors.toList())))));
        b.on("POST", "v1/share:link", c -> {
            Product p = catalog.products.get(Catalog.str(c.json(), "id"));
            String link = "https://www.shop.example/mobileapp/catalog/" + ("pdp".equals(Catalog.str(c.json(), "type"))
                ? "product/" : "category/") + Catalog.str(c.json(), "id");
            return ok(obj("share_text", (p == null ? "" : p.name() + " ") + link));
        });
        b.on("POST", "v1/catalog/oblevex", c -> {
            Map<String, Object> list = productList(c.json(), select(c.json()));
            return ok(obj("tags", list.get("tags"), "products", list.get("products")));
        });
        b.on("POST", "v8/catalog/you-bought-set", c -> {
            List<Product> found = select(c.json());
            found.removeIf(p -> !bought.contains(p.id()));
            return ok(grouped(c.json(), found));
        });
        b.on("POST", "v2/offers/combo", c -> ok(combo(c.json())));

        // Favourites
        b.on("POST", "v7/catalog/favorite-products", c -> {
            List<Product> found = select(c.json());
            found.removeIf(p -> !favorites.contains(p.id()));
            return ok(grouped(c.json(), found));
        });
        b.on("POST", "v1/catalog/favorite-products:add", c -> {
            Product p = catalog.products.get(Catalog.str(c.json(), "product_id"));
            if (p == null) {
                return new Reply(404, error("product_not_found", "Товар не найден"));
            }
            favorites.add(p.id());
            return "";
        });
        b.on("POST", "v1/catalog/favorite-products:mass-add", c -> {
            for (Object item : (List<?>) c.json().getOrDefault("products", List.of())) {
                Map<String, Object> m = cast(item);
                if (catalog.products.containsKey(Catalog.str(m, "product_id"))) {
                    if (Boolean.FALSE.equals(m.get("is_favorite"))) {
                        favorites.remove(Catalog.str(m, "product_id"));
                    } else {
                        favorites.add(Catalog.str(m, "product_id"));
                    }
                }
            }
            return "";
        });
        b.on("DELETE", "v1/catalog/favorite-products/{}", c -> {
            favorites.remove(c.param(0));
            return "";
        });

        // Cart and promo codes
        b.on("GET", "v7/basket", c -> ok(cartJson()));
        b.on("POST", "v1/basket:update-products-quantity", c -> {
            List<Object> result = new ArrayList<>();
            for (Object item : (List<?>) c.json().getOrDefault("products", List.of())) {
                Map<String, Object> m = cast(item);
                result.add(setQuantity(Catalog.str(m, "product_id"), Catalog.num(m, "quantity").doubleValue()));
                if (m.get("inscriptions") instanceof List<?> texts && cart.containsKey(Catalog.str(m, "product_id"))) {
                    inscriptions.put(Catalog.str(m, "product_id"), strings(texts));
                }
            }
            return ok(obj("result", result));
        });
        b.on("DELETE", "v1/basket", c -> {
            cart.clear();
            nonReplaceable.clear();
            inscriptions.clear();
            promoCodes.clear();
            return ok(obj("status", "ok"));
        });
        b.on("POST", "v1/basket:add-favorite-products", c -> {
            List<Object> result = new ArrayList<>();
            for (String id : favorites) {
                Product p = catalog.products.get(id);
                if (stock(p, storeId()) > 0 && !cart.containsKey(id)) {
                    result.add(setQuantity(id, p.step()));
                }
            }
            return ok(obj("result", result));
        });
        b.on("GET", "v1/basket:products-preview", c -> ok(obj("products", cart.keySet().stream().map(id -> {
            Product p = catalog.products.get(id);
            return obj("id", id, "name", p.name(), "active", stock(p, storeId()) > 0, "is_non_replaceable", nonReplaceable.contains(id));
        }).collect(Collectors.toList()))));
        b.on("POST", "v1/basket:set-non-replaceables", c -> {
            for (Object item : (List<?>) c.json().getOrDefault("non_replaceability_settings", List.of())) {
                Map<String, Object> m = cast(item);
                if (Boolean.TRUE.equals(m.get("is_non_replaceable"))) {
                    nonReplaceable.add(Catalog.str(m, "product_id"));
                } else {
                    nonReplaceable.remove(Catalog.str(m, "product_id"));
                }
            }
            return "";
        });
        b.on("GET", "v1/basket:banner-tape", c -> ok(obj()));
        b.on("GET", "v1/basket:available-promo-codes", c -> ok(obj("promo_codes_available", catalog.list("promo_codes").stream()
            .map(p -> obj("promo_code_name", p.get("code"), "is_applied", promoCodes.contains(Catalog.str(p, "code"))))
            .collect(Collectors.toList()), "max_count", 1)));
        b.on("GET", "v1/lk/promos", c -> ok(obj("promos", catalog.list("promo_codes").stream()
            .map(p -> obj("code", p.get("code"), "text", (p.containsKey("percent") ? "Скидка " + Catalog.num(p, "percent").longValue() + "%"
                : "Скидка " + Catalog.num(p, "amount").longValue() / 100 + " ₽") + " на заказ от " + Catalog.num(p, "min_total").longValue() / 100 + " ₽",
                "term", null, "count_available", promoCodes.contains(Catalog.str(p, "code")) ? 0 : 1, "count_total", 1))
            .collect(Collectors.toList()))));
        b.on("POST", "v1/basket:check-promo-code", c -> ok(obj("possible_to_use",
            strings(c.json().get("promo_codes")).stream().allMatch(code -> promo(code) != null && promoDiscount(code) > 0))));
        b.on("POST", "v1/basket:apply-promo-code", c -> {
            List<String> codes = strings(c.json().get("promo_codes"));
            for (String code : codes) {
                if (promo(code) == null) {
                    return new Reply(422, error("promo_code_not_found", "Промокод " + code + " не найден"));
                }
            }
            promoCodes.clear();
            promoCodes.addAll(codes);
            return "";
        });
    }

    // ---- helpers shared by all answers ----

    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> cast(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : new LinkedHashMap<>();
    }

    static List<String> strings(Object value) {
        List<String> result = new ArrayList<>();
        if (value instanceof List) {
            for (Object o : (List<?>) value) {
                result.add(o instanceof Double && (Double) o == Math.rint((Double) o)
                    ? String.valueOf(((Double) o).longValue()) : String.valueOf(o));
            }
        }
        return result;
    }

    /** The BaseResponse wrapper: data plus the hash of the context it was computed in. */
    Map<String, Object> ok(Object data) {
        return obj("data", data, "context_hash", contextHash());
    }

    static Map<String, Object> error(String code, String message) {
        return obj("errors", List.of(obj("code", code, "message", message)));
    }

    String contextHash() {
        return context == null ? null : Integer.toHexString(Objects.hash(context.get("purchase_method"),
            context.get("store_id"), context.get("pvz_id"), Catalog.str(cast(context.get("address")), "full_addr")));
    }

    /** "5 товаров" */
    static String count(long n) {
        long mod10 = n % 10;
        long mod100 = n % 100;
        String word = mod10 == 1 && mod100 != 11 ? "товар"
            : mod10 >= 2 && mod10 <= 4 && (mod100 < 12 || mod100 > 14) ? "товара" : "товаров";
        return n + " " + word;
    }

    // ---- context ----

    int purchaseMethod() {
        return context == null ? HYPERMARKET : ((Number) context.get("purchase_method")).intValue();
    }

    /** The store that serves the user: the chosen hypermarket, the pickup point's store or the delivery store. */
    long storeId() {
        if (context != null && purchaseMethod() == PICK_UP) {
            PickupPoint point = catalog.pickupPoints.get(Long.parseLong(String.valueOf(context.get("pvz_id"))));
            return point.store();
        }
        if (context != null && purchaseMethod() == DELIVERY) {
            return Catalog.num(cast(catalog.data.get("delivery")), "store").longValue();
        }
        return context == null ? catalog.stores.keySet().iterator().next() : ((Number) context.get("store_id")).longValue();
    }

    private Object putContext(Call c) {
        Map<String, Object> req = cast(c.json().get("context"));
        int method = Catalog.num(req, "purchase_method").intValue();
        Map<String, Object> next = obj("purchase_method", method);
        if (method == HYPERMARKET) {
            long store = Catalog.num(req, "store_id").longValue();
            if (!catalog.stores.containsKey(store)) {
                return new Reply(422, error("store_not_found", "Магазин не найден"));
            }
            next.put("store_id", store);
        } else if (method == PICK_UP) {
            String pvz = Catalog.str(req, "pvz_id") != null ? Catalog.str(req, "pvz_id") : Catalog.str(req, "store_id");
            PickupPoint point = pvz == null ? null : catalog.pickupPoints.get(Long.parseLong(pvz));
            if (point == null) {
                return new Reply(422, error("pvz_not_found", "Пункт выдачи не найден"));
            }
            next.put("store_id", point.store());
            next.put("pvz_id", String.valueOf(point.id()));
        } else if (method == DELIVERY) {
            Map<String, Object> a = cast(req.get("address"));
            double lat = Catalog.num(a, "geo_lat").doubleValue();
            double lon = Catalog.num(a, "geo_long").doubleValue();
            if (!a.isEmpty() && !inDeliveryZone(lat, lon)) {
                return new Reply(422, error("address_outside_of_delivery", "Адрес вне зоны доставки"));
            }
            next.put("store_id", Catalog.num(cast(catalog.data.get("delivery")), "store").longValue());
            next.put("address", obj("full_addr", a.getOrDefault("full_addr", ""), "location", a.get("location"),
                "street", a.get("street"), "house", a.get("house"), "building", a.get("building"),
                "apartment", a.get("apartment"), "floor", a.get("floor"), "porch", a.get("porch"),
                "intercom", a.get("intercom"), "comment", a.get("comment"), "geo_lat", lat, "geo_long", lon,
                "id", Catalog.str(req, "address_id")));
        } else {
            return new Reply(422, error("context_not_valid", "Неизвестный способ получения"));
        }
        long before = storeId();
        context = next;
        // Quantities beyond the new store's stock are cut down to it; what was cut or is gone is told as basket_diff.
        List<Object> cut = new ArrayList<>();
        List<Object> gone = new ArrayList<>();
        for (String id : new ArrayList<>(cart.keySet())) {
            double max = stock(catalog.products.get(id), storeId());
            if (cart.get(id) > max && max > 0) {
                cart.put(id, max);
                cut.add(product(catalog.products.get(id), false));
            } else if (max <= 0 && stock(catalog.products.get(id), before) > 0) {
                gone.add(product(catalog.products.get(id), false));
            }
        }
        // the app sends the same context more than once for one change: only a change of store starts a new diff
        if (storeId() != before) {
            basketDiff.clear();
        }
        if (!cut.isEmpty()) {
            basketDiff.add(obj("diff_group_name", "Количество уменьшено", "products", cut));
        }
        if (!gone.isEmpty()) {
            basketDiff.add(obj("diff_group_name", "Товар закончился", "products", gone));
        }
        return ok(obj("result", true, "delivery_price", method == DELIVERY ? deliveryPrice(true) : null));
    }

    /**
     * Alcohol is not sold at a distance: authorizing a delivery context whose cart holds adult products
     * asks what to do (purchase_method_solution); "refresh" takes them out of the cart, "cancel" leaves it.
     */
    Map<String, Object> authorize(String solution) {
        List<String> adult = cart.keySet().stream().filter(id -> catalog.products.get(id).adult()).collect(Collectors.toList());
        if (purchaseMethod() != DELIVERY || adult.isEmpty() || "cancel".equals(solution)) {
            return obj("result", true);
        }
        if ("refresh".equals(solution)) {
            adult.forEach(id -> setQuantity(id, 0));
            return obj("result", true);
        }
        return obj("result", false, "purchase_method_solution", List.of(obj("heading", "Эти товары доставить не получится",
            "description", "Дистанционная продажа алкогольной продукции не осуществляется, поэтому эти товары будут удалены из корзины.",
            "informer", "Их можно купить в гипермаркете", "products",
            adult.stream().map(id -> product(catalog.products.get(id), false)).collect(Collectors.toList()))));
    }

    boolean inDeliveryZone(double lat, double lon) {
        List<?> polygon = (List<?>) cast(catalog.data.get("delivery")).get("polygon");
        boolean inside = false;
        for (int i = 0, j = polygon.size() - 1; i < polygon.size(); j = i++) {
            double yi = ((Number) ((List<?>) polygon.get(i)).get(0)).doubleValue();
            double xi = ((Number) ((List<?>) polygon.get(i)).get(1)).doubleValue();
            double yj = ((Number) ((List<?>) polygon.get(j)).get(0)).doubleValue();
            double xj = ((Number) ((List<?>) polygon.get(j)).get(1)).doubleValue();
            if ((yi > lat) != (yj > lat) && lon < (xj - xi) * (lat - yi) / (yj - yi) + xi) {
                inside = !inside;
            }
        }
        return inside;
    }

    Map<String, Object> contextJson() {
        Map<String, Object> json = obj("purchase_method", context.get("purchase_method"), "store_id", storeId(),
            "pvz_id", context.get("pvz_id"), "user_uuid", null, "address", context.get("address"), "im_available", true);
        return json;
    }

    Map<String, Object> lkContext() {
        int method = purchaseMethod();
        Store store = catalog.stores.get(context != null && method == HYPERMARKET ? storeId() : catalog.stores.keySet().iterator().next());
        PickupPoint point = context != null && method == PICK_UP
            ? catalog.pickupPoints.get(Long.parseLong(String.valueOf(context.get("pvz_id")))) : null;
        String[] names = {"В гипермаркете", "Доставка", "Самовывоз"};
        List<Object> methods = new ArrayList<>();
        for (int type = 1; type <= 3; type++) {
            methods.add(obj("applied", context != null && method == type, "type", type, "name", names[type - 1]));
        }
        Object address = context == null ? null : context.get("address");
        return obj("purchase_methods", methods, "address", address,
            "saved_addresses", address == null ? List.of() : List.of(address),
            // the place the order is taken from: the pickup point under pickup (the screens' headers show it), else the store
            "store_saved", point != null ? obj("name", point.name(), "schedule", store.schedule(), "address", point.address())
                : obj("name", store.name(), "schedule", store.schedule(), "address", store.address()),
            "pvz_saved", point == null ? null : obj("name", point.name(), "address", point.address()),
            "delivery_cost", deliveryPrice(true));
    }

    /** A pickup point as the app's directory lists it; applied when it is the context's point. */
    Map<String, Object> pickupPointJson(PickupPoint p) {
        return directoryJson(p.id(), p.name(), p.address(), catalog.stores.get(p.store()), purchaseMethod() == PICK_UP
            && context != null && String.valueOf(p.id()).equals(String.valueOf(context.get("pvz_id"))));
    }

    /** An entry of the stores / pickup points directories (the app measures the distance itself). */
    Map<String, Object> directoryJson(long id, String name, String address, Store s, boolean applied) {
        return obj("id", id, "name", name, "full_addr", address, "distance", "", "schedule", s.schedule(),
            "is_open", true, "applied", applied, "location", obj("latitude", s.lat(), "longitude", s.lon()));
    }

    Map<String, Object> storeJson(Store s) {
        return obj("id", s.id(), "name", s.name(), "address", s.address(), "latitude", s.lat(), "longitude", s.lon(),
            "schedule_status", "Открыто " + s.schedule());
    }

    // ---- main page ----

    Map<String, Object> offerBanner(Map<String, Object> offer) {
        return obj("action_id", offer.get("action_id"), "promo_id", offer.get("promo_id"), "title", offer.get("title"),
            "header", offer.get("header"), "text", offer.get("text"), "description", offer.get("text"));
    }

    /**
     * The blocks of catalog.json "main_page" in order, each with its content: computed for the bonus card, product tapes,
     * offers, recipes and the user's orders, else the block's own "content" or the banners it names. A block with nothing to
     * show is left out, as are the bonus card, the products bought before and the orders when the request carries no
     * signed-in user's token.
     */
    @SuppressWarnings("unchecked")
    Map<String, Object> mainPage(boolean signedIn) {
        List<Object> blocks = new ArrayList<>();
        for (Map<String, Object> spec : catalog.list("main_page")) {
            String type = Catalog.str(spec, "content_type");
            List<Object> content = switch (type) {
                case "bonus_card" -> signedIn ? List.of(obj("total_bonus_balance", bonusBalance)) : List.of();
                case "previously_purchased_tape" -> signedIn ? tapeProducts(Catalog.str(spec, "products")) : List.of();
                case "order" -> signedIn ? account.mainPageOrders(spec) : List.of();
                case "product_tape", "product_tape_individual" -> tapeProducts(Catalog.str(spec, "products"));
                case "banner_tape_individual" -> catalog.list("offers").stream().map(o -> (Object) obj("id", o.get("promo_id"),
                    "action_id", o.get("action_id"), "promo_id", o.get("promo_id"), "title", o.get("title"), "text", o.get("text"),
                    "link", "links.shop.example://promotions/personal?actionId=" + o.get("action_id") + "&promoId=" + o.get("promo_id")))
                    .collect(Collectors.toList());
                case "recipe_tape" -> catalog.list("recipes").stream().map(r -> (Object) obj("id", r.get("id"), "name", r.get("name"),
                    "cooking_time", r.get("cooking_time"))).collect(Collectors.toList());
                default -> spec.get("content") != null ? (List<Object>) spec.get("content") : catalog.list("banners").stream().filter(bn -> Shop.strings(spec.get("banners")).contains(Catalog.str(bn, "id")))
                    .map(bn -> (Object) obj("id", Catalog.str(bn, "id"), "title", bn.get("title"), "text", bn.get("text"),
                        "link", bn.get("deeplink"), "colspan", 1, "adv_marking", bn.get("adv_marking")))
                    .collect(Collectors.toList());
            };
            if (!content.isEmpty()) {
                blocks.add(obj("id", spec.get("id"), "heading", spec.get("heading"), "content_type", type, "type", spec.get("type"),
                    "tape_id", spec.get("tape_id"), "content", content));
            }
        }
        return obj("blocks", blocks, "store_notifications", List.of());
    }

    /** A tape's products: the discounted ones, those bought before, or those of the user's offers. */
    List<Object> tapeProducts(String rule) {
        Set<String> offered = new LinkedHashSet<>();
        catalog.list("offers").forEach(o -> offered.addAll(Shop.strings(o.get("products"))));
        return catalog.products.values().stream().filter(p -> switch (rule) {
            case "discounted" -> p.discounted();
            case "bought" -> bought.contains(p.id());
            default -> offered.contains(p.id());
        }).map(this::content).collect(Collectors.toList());
    }

    /** A product as a main-page block item (the Content model). */
    Map<String, Object> content(Product p) {
        Map<String, Object> full = product(p, false);
        Map<String, Object> json = new LinkedHashMap<>();
        for (String key : List.of("id", "name", "name_optional", "price_representation", "price", "cost", "quantity",
            "quantity_max", "basket_step", "unit_price_text", "unit_basket_text", "active", "is_favorite", "is_adult",
            "basket_min_volume", "main_category_id", "weight_text")) {
            json.put(key, full.get(key));
        }
        return json;
    }

    // ---- products ----

    double stock(Product p, long store) {
        return p == null ? 0 : p.stock().getOrDefault(store, 0.0);
    }

    /** A product in the secondlevel.ProductEntity shape; full adds what only the product card shows. */
    Map<String, Object> product(Product p, boolean full) {
        double qty = cart.getOrDefault(p.id(), 0.0);
        double stock = stock(p, storeId());
        boolean elsewhere = p.stock().values().stream().anyMatch(v -> v > 0);
        Category category = catalog.categories.get(p.category());
        Catalog.Brand brand = catalog.brands.get(p.brand());
        Map<String, Object> json = obj("id", p.id(), "name", p.name(), "name_optional", p.name(), "price", p.price(), "cost", p.cost(),
            "previous_price", (double) p.cost(),
            "price_representation", obj("style", p.discounted() ? "SPECIAL_REGULAR_CROSSED" : "REGULAR", "main_value", p.price(),
                "additional_value", p.discounted() ? p.cost() : null, "special_color", p.discounted() ? "red" : null),
            "price_total", Math.round(p.price() * qty), "cost_total", Math.round(p.cost() * qty),
            "quantity", qty, "quantity_max", stock, "basket_step", p.step(), "basket_min_volume", p.step(),
            "unit_basket_text", p.unit(), "unit_price_text", "₽/" + p.unit(),
            "active", stock > 0, "active_text", stock > 0 ? null : "Нет в наличии",
            "is_available_other_store", stock <= 0 && elsewhere,
            "is_favorite", favorites.contains(p.id()), "is_adult", p.adult(), "is_own", false,
            "vendor_code", p.id(), "ean_main", p.barcode(),
            "weight_text", "шт".equals(p.unit()) ? Math.round(p.weight()) + " г" : null,
            "main_category_id", p.category(), "main_category_name", category.name(),
            "brand", brand == null ? null : obj("id", brand.id(), "name", brand.name()),
            "is_non_replaceable", nonReplaceable.contains(p.id()),
            "inscription_possible", p.inscription(), "inscriptions", inscriptions.get(p.id()));
        if (full) {
            json.put("attribute_groups", List.of(obj("title", "Описание", "items", List.of(
                obj("id", "description", "name", "Описание", "value", List.of(p.description()), "is_primary", true),
                obj("id", "barcode", "name", "Штрихкод", "value", List.of(p.barcode()), "is_primary", false)))));
            json.put("store_department", obj("name", category.name()));
            json.put("image_gallery", List.of(1, 2).stream().map(n -> baseUrl + "images/" + p.id() + "-" + n + ".png")
                .map(src -> obj("low_src", src, "high_src", src, "src", src)).collect(Collectors.toList()));
            // The assortment line offers the other products of the same brand in the same category.
            List<Object> variants = catalog.products.values().stream()
                .filter(o -> o.category().equals(p.category()) && o.brand() == p.brand())
                .map(o -> obj("name", o.name(), "is_selected", o == p, "is_disabled", stock(o, storeId()) <= 0, "product_id", o.id()))
                .collect(Collectors.toList());
            json.put("assortment_line", variants.size() < 2 ? null
                : List.of(obj("attr_id", "variant", "attr_name", "Вариант", "selection", variants)));
        }
        return json;
    }

    /** The products a list request asks for: category, set, query, filters and sort. */
    List<Product> select(Map<String, Object> req) {
        String categoryId = Catalog.str(req, "category_id");
        String query = Catalog.str(req, "query");
        Map<String, Object> filter = cast(req.get("filter"));
        List<String> categories = strings(filter.get("categories"));
        List<Product> found = new ArrayList<>();
        for (Product p : catalog.products.values()) {
            if (categoryId != null && !catalog.within(p.category(), categoryId)) {
                continue;
            }
            if (query != null && !query.isBlank() && !matches(p, query)) {
                continue;
            }
            if (!categories.isEmpty() && categories.stream().noneMatch(id -> catalog.within(p.category(), id))) {
                continue;
            }
            if (Boolean.TRUE.equals(filter.get("is_favorite")) && !favorites.contains(p.id())
                || Boolean.TRUE.equals(filter.get("is_novelty")) && !p.isNew()
                || Boolean.TRUE.equals(filter.get("is_already_bought")) && !bought.contains(p.id())
                || filter.get("brand_id") != null && p.brand() != Catalog.num(filter, "brand_id").intValue()
                || !passes(p, strings(filter.get("filter")), strings(filter.get("range")))) {
                continue;
            }
            found.add(p);
        }
        String sort = String.valueOf(req.getOrDefault("sort", "default"));
        Comparator<Product> order = switch (sort) {
            case "price_asc" -> Comparator.comparingLong(Product::price);
            case "price_desc" -> Comparator.comparingLong(Product::price).reversed();
            case "discount_desc" -> Comparator.comparingDouble(p -> -(double) (p.cost() - p.price()) / p.cost());
            case "new_desc" -> Comparator.comparing(p -> !p.isNew());
            default -> Comparator.comparing(p -> stock(p, storeId()) <= 0);
        };
        found.sort(order);
        return found;
    }

    boolean matches(Product p, String query) {
        String q = query.toLowerCase(Locale.ROOT).trim();
        Catalog.Brand brand = catalog.brands.get(p.brand());
        return p.name().toLowerCase(Locale.ROOT).contains(q) || p.barcode().equals(q)
            || brand != null && brand.name().toLowerCase(Locale.ROOT).contains(q)
            || catalog.categories.get(p.category()).name().toLowerCase(Locale.ROOT).contains(q);
    }

    /** Filter strings are "id:value,value"; ranges are "id:min,max" (price in roubles). */
    boolean passes(Product p, List<String> filters, List<String> ranges) {
        for (String f : filters) {
            String[] parts = f.split(":", 2);
            List<String> values = parts.length < 2 ? List.of() : List.of(parts[1].split(","));
            if (parts[0].equals("brand") && !values.contains(String.valueOf(p.brand()))
                || parts[0].equals("discount") && !p.discounted()
                || parts[0].equals("in_stock") && stock(p, storeId()) <= 0) {
                return false;
            }
        }
        for (String r : ranges) {
            String[] parts = r.replace("%2C", ".").split("[:,]");
            if (parts.length == 3 && parts[0].equals("price")) {
                double rub = p.price() / 100.0;
                if (rub < Double.parseDouble(parts[1]) || rub > Double.parseDouble(parts[2])) {
                    return false;
                }
            }
        }
        return true;
    }

    Map<String, Object> pagination(Map<String, Object> req, int total) {
        Map<String, Object> page = cast(req.get("pagination"));
        int perPage = page.get("per_page") == null ? 20 : Catalog.num(page, "per_page").intValue();
        int number = page.get("page") == null ? 1 : Math.max(1, Catalog.num(page, "page").intValue());
        return obj("per_page", perPage, "page", number, "total", total, "total_page", Math.max(1, (total + perPage - 1) / perPage));
    }

    List<Object> page(Map<String, Object> req, List<Product> found) {
        Map<String, Object> p = pagination(req, found.size());
        int perPage = (int) p.get("per_page");
        int from = Math.min(found.size(), ((int) p.get("page") - 1) * perPage);
        return found.subList(from, Math.min(found.size(), from + perPage)).stream()
            .map(pr -> product(pr, false)).collect(Collectors.toList());
    }

    /** The SecondLevelEntity answer: subcategory tags, the category, a page of products. */
    Map<String, Object> productList(Map<String, Object> req, List<Product> found) {
        String categoryId = Catalog.str(req, "category_id");
        Category category = categoryId == null ? null : catalog.categories.get(categoryId);
        // The tags narrow the list within its category (the app sends the picked ones as filter categories).
        List<Category> tagCategories = category == null ? List.of() : catalog.children(category.id());
        List<String> picked = strings(cast(req.get("filter")).get("categories"));
        List<Object> tags = new ArrayList<>();
        for (Category t : tagCategories) {
            tags.add(obj("id", t.id(), "name", t.name(), "selected", picked.contains(t.id()), "position", tags.size()));
        }
        return obj("tags", tags,
            "category", category == null ? null : obj("id", category.id(), "name", category.name(), "is_adult", category.adult(),
                "products_count_text", count(found.size())),
            "products", obj("items", page(req, found), "pagination", pagination(req, found.size())),
            "products_count_text", count(found.size()));
    }

    /** The favourites / already-bought answer: one group of products per page. */
    Map<String, Object> grouped(Map<String, Object> req, List<Product> found) {
        return obj("tags", List.of(), "products", obj("groups", List.of(obj("items", page(req, found))),
            "pagination", pagination(req, found.size())), "products_count_text", count(found.size()));
    }

    Map<String, Object> combo(Map<String, Object> req) {
        Map<String, Object> action = cast(req.get("action"));
        for (Map<String, Object> offer : catalog.list("offers")) {
            if (Objects.equals(offer.get("action_id"), Catalog.str(action, "id"))) {
                List<Product> found = strings(offer.get("products")).stream().map(catalog.products::get)
                    .filter(Objects::nonNull).collect(Collectors.toList());
                return obj("combo", obj("name", offer.get("title"), "products_count_text", count(found.size())),
                    "promotion", obj("action_id", offer.get("action_id"), "name", offer.get("title"), "description", offer.get("text")),
                    "products", obj("items", page(req, found), "pagination", pagination(req, found.size())));
            }
        }
        return obj("products", obj("items", List.of(), "pagination", pagination(req, 0)));
    }

    Map<String, Object> searchPreview(Map<String, Object> req) {
        String query = Catalog.str(req, "query");
        List<Product> found = new ArrayList<>();
        for (Product p : catalog.products.values()) {
            if (query != null && !query.isBlank() && matches(p, query)) {
                found.add(p);
            }
        }
        int maxSuggestions = req.get("suggestions_max_count") == null ? 8 : Catalog.num(req, "suggestions_max_count").intValue();
        int maxProducts = req.get("products_max_count") == null ? 10 : Catalog.num(req, "products_max_count").intValue();
        String q = query == null ? "" : query.toLowerCase(Locale.ROOT).trim();
        return obj("suggestions", found.stream().map(Product::name).limit(maxSuggestions).collect(Collectors.toList()),
            "brands", catalog.brands.values().stream().filter(br -> !q.isEmpty() && br.name().toLowerCase(Locale.ROOT).contains(q))
                .map(br -> obj("id", String.valueOf(br.id()), "name", br.name(),
                    "filter", obj("filter", List.of("brand:" + br.id()), "range", List.of(), "categories", List.of())))
                .collect(Collectors.toList()),
            "tags", catalog.categories.values().stream().filter(c -> !q.isEmpty() && c.name().toLowerCase(Locale.ROOT).contains(q))
                .map(c -> obj("id", c.id(), "name", c.name(), "selected", false,
                    "filter", obj("filter", List.of(), "range", List.of(), "categories", List.of(c.id()))))
                .collect(Collectors.toList()),
            "products", found.stream().limit(maxProducts).map(p -> {
                Map<String, Object> full = product(p, false);
                return obj("id", p.id(), "name", p.name(), "price", p.price(), "cost", p.cost(),
                    "unit_price_text", full.get("unit_price_text"), "unit_basket_text", p.unit(), "basket_step", p.step(),
                    "basket_min_volume", p.step(), "quantity_max", full.get("quantity_max"), "quantity", full.get("quantity"),
                    "is_adult", p.adult());
            }).collect(Collectors.toList()),
            "products_count_text", count(found.size()));
    }

    Map<String, Object> filters(Map<String, Object> req) {
        Map<String, Object> unfiltered = new LinkedHashMap<>(req);
        unfiltered.remove("filter");
        List<Product> all = select(unfiltered);
        List<Product> found = select(req);
        Map<Integer, Integer> brandCounts = new LinkedHashMap<>();
        for (Product p : all) {
            brandCounts.merge(p.brand(), 1, Integer::sum);
        }
        // The values the request filters by come back selected ("id:value,value" strings).
        List<String> chosen = strings(cast(req.get("filter")).get("filter"));
        // A chosen price range ("price:min,max") comes back as the checked bounds.
        String[] price = strings(cast(req.get("filter")).get("range")).stream().filter(r -> r.startsWith("price:"))
            .map(r -> r.substring(6).replace("%2C", ".").split(",")).findFirst().orElse(null);
        List<Object> items = new ArrayList<>();
        items.add(obj("id", "brand", "name", "Бренд", "type", 2, "values", brandCounts.entrySet().stream()
            .map(e -> obj("id", String.valueOf(e.getKey()), "value", catalog.brands.get(e.getKey()).name(), "count", e.getValue(),
                "selected", chosen.stream().anyMatch(c -> c.startsWith("brand:") && List.of(c.substring(6).split(",")).contains(String.valueOf(e.getKey())))))
            .collect(Collectors.toList())));
        items.add(obj("id", "discount", "name", "Со скидкой", "type", 3, "values",
            List.of(obj("id", "1", "value", "Со скидкой", "count", all.stream().filter(Product::discounted).count(),
                "selected", chosen.contains("discount:1")))));
        if (!all.isEmpty()) {
            items.add(obj("id", "price", "name", "Цена, ₽", "type", 1,
                "min_value", all.stream().mapToLong(Product::price).min().getAsLong() / 100.0,
                "max_value", all.stream().mapToLong(Product::price).max().getAsLong() / 100.0,
                "min_value_checked", price == null ? null : Double.parseDouble(price[0]),
                "max_value_checked", price == null ? null : Double.parseDouble(price[1])));
        }
        return obj("products_count_text", count(found.size()), "filter_items", items);
    }

    // ---- cart ----

    Map<String, Object> setQuantity(String id, double quantity) {
        Product p = catalog.products.get(id);
        double max = stock(p, storeId());
        double qty = p == null ? 0 : Math.min(max, Math.round(quantity / p.step()) * p.step());
        qty = Math.round(qty * 1000) / 1000.0;
        if (qty <= 0) {
            cart.remove(id);
            nonReplaceable.remove(id);
            inscriptions.remove(id);
            qty = 0;
        } else {
            cart.put(id, qty);
        }
        return obj("product_id", id, "quantity", qty, "quantity_max", max);
    }

    Map<String, Object> promo(String code) {
        for (Map<String, Object> p : catalog.list("promo_codes")) {
            if (String.valueOf(p.get("code")).equalsIgnoreCase(code)) {
                return p;
            }
        }
        return null;
    }

    long basketPrice() {
        long sum = 0;
        for (Map.Entry<String, Double> e : cart.entrySet()) {
            Product p = catalog.products.get(e.getKey());
            if (stock(p, storeId()) > 0) {
                sum += Math.round(p.price() * e.getValue());
            }
        }
        return sum;
    }

    long promoDiscount(String code) {
        Map<String, Object> p = promo(code);
        long price = basketPrice();
        if (p == null || price < Catalog.num(p, "min_total").longValue()) {
            return 0;
        }
        return p.containsKey("percent") ? price * Catalog.num(p, "percent").longValue() / 100
            : Math.min(price, Catalog.num(p, "amount").longValue());
    }

    /** Delivery fee in kopecks for a delivery context (free above the threshold), else null. */
    Long deliveryPrice(boolean any) {
        if (context == null || purchaseMethod() != DELIVERY) {
            return any ? Catalog.num(cast(catalog.data.get("delivery")), "fee").longValue() : null;
        }
        Map<String, Object> d = cast(catalog.data.get("delivery"));
        return basketPrice() >= Catalog.num(d, "free_from").longValue() ? 0L : Catalog.num(d, "fee").longValue();
    }

    Map<String, Object> cartJson() {
        List<Object> available = new ArrayList<>();
        List<Object> unavailable = new ArrayList<>();
        long cost = 0;
        double weight = 0;
        double quantity = 0;
        for (Map.Entry<String, Double> e : cart.entrySet()) {
            Product p = catalog.products.get(e.getKey());
            if (stock(p, storeId()) > 0) {
                available.add(product(p, false));
                cost += Math.round(p.cost() * e.getValue());
                weight += p.weight() * e.getValue();
                quantity += e.getValue();
            } else {
                unavailable.add(product(p, false));
            }
        }
        long price = basketPrice();
        long promoDiscount = promoCodes.stream().mapToLong(this::promoDiscount).sum();
        long discount = cost - price + promoDiscount;
        Long delivery = deliveryPrice(false);
        Map<String, Object> d = cast(catalog.data.get("delivery"));
        long minOrder = Catalog.num(d, "min_order").longValue();
        // the service fee of a delivery order (catalog.json "delivery")
        Long serviceFee = purchaseMethod() == DELIVERY ? Catalog.num(d, "service_fee").longValue() : null;
        long kept = available.stream().filter(p -> nonReplaceable.contains(Catalog.str(cast(p), "id"))).count();
        List<Object> groups = new ArrayList<>();
        if (!available.isEmpty()) {
            groups.add(obj("products", available, "group_name", "Товары", "group_disclaimer", "", "group_infotext", ""));
        }
        if (!unavailable.isEmpty()) {
            groups.add(obj("products", unavailable, "group_name", "Нет в наличии", "group_disclaimer", "",
                "group_infotext", "Эти товары закончились в выбранном магазине"));
        }
        List<Object> diff = basketDiff.isEmpty() ? null : new ArrayList<>(basketDiff);
        basketDiff.clear();
        return obj("product_groups", groups, "promo_codes_applied", promoCodes, "chips", List.of(), "active_orders", account.hasActiveOrders(),
            "basket_diff", diff,
            "non_replaceability", available.isEmpty() ? null : obj("count", kept,
                "status_text", kept == 0 ? "Все товары можно заменить" : "Не заменять: " + count(kept)),
            "summary", obj("basket_weight", weight, "quantity", (double) available.size(), "quantity_text", count(available.size()),
                "min_order_price", purchaseMethod() == DELIVERY ? (double) minOrder : null,
                "store_free_delivery", purchaseMethod() == DELIVERY ? Catalog.num(d, "free_from").doubleValue() : null,
                "delivery_price", delivery, "delivery_cost", delivery,
                "basket_cost", cost, "basket_price", price, "discount", discount,
                "service_charge_price", serviceFee,
                "total", cost - discount + (delivery == null ? 0 : delivery) + (serviceFee == null ? 0 : serviceFee),
                "current_order_price", price,
                // what is still missing before checkout (kopecks); 0 once the minimum is reached
                "allow_checkout_sum", purchaseMethod() == DELIVERY ? Math.max(0L, minOrder - price) : 0L,
                "bonuses_accrual", (double) ((price - promoDiscount) / 10000)));
    }
}
