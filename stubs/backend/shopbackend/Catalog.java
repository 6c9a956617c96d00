/*
 * Parses the catalog JSON once, in the constructor, into insertion-ordered maps keyed by id, and
 * keeps the raw map in data for sections it does not model. load takes the first source that
 * exists: the backend.catalog property, then the relative path, then a class-path resource; if
 * none exists it throws IOException. str writes a whole-number Double such as 12.0 as "12", and
 * num parses strings and gives 0 for a missing key. within walks parent links upward from a
 * category, while children and byBarcode scan every entry.
 */
package shopbackend;

// Stands for the shop backend's catalog data: categories, brands, products (prices in kopecks,
// stock per store, barcodes), stores, pickup points, delivery terms, promo codes, banners and
// offers, read from catalog.json next to this folder.

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Catalog {

    record Category(String id, String parent, String name, boolean adult) {}

    record Brand(int id, String name) {}

    record Product(String id, String category, int brand, String name, long price, long cost, String unit,
                   double step, double weight, String barcode, Map<Long, Double> stock, String description,
                   boolean adult, boolean isNew, boolean inscription) {

        boolean discounted() {
            return cost > price;
        }
    }

    record Store(long id, String name, String address, double lat, double lon, String schedule) {}

    record PickupPoint(long id, long store, String name, String address) {}

    final Map<String, Category> categories = new LinkedHashMap<>();
    final Map<Integer, Brand> brands = new LinkedHashMap<>();
    final Map<String, Product> products = new LinkedHashMap<>();
    final Map<Long, Store> stores = new LinkedHashMap<>();
    final Map<Long, PickupPoint> pickupPoints = new LinkedHashMap<>();
    final Map<String, Object> data;

    @SuppressWarnings("unchecked")
    private Catalog(Map<String, Object> data) {
        this.data = data;
        for (Map<String, Object> c : list("categories")) {
            Category category = new Category(str(c, "id"), str(c, "parent"), str(c, "name"), Boolean.TRUE.equals(c.get("adult")));
            categories.put(category.id(), category);
        }
        for (Map<String, Object> b : list("brands")) {
            brands.put(num(b, "id").intValue(), new Brand(num(b, "id").intValue(), str(b, "name")));
        }
        for (Map<String, Object> p : list("products")) {
            Map<Long, Double> stock = new LinkedHashMap<>();
            ((Map<String, Object>) p.get("stock")).forEach((store, qty) -> stock.put(Long.parseLong(store), ((Number) qty).doubleValue()));
            long price = num(p, "price").longValue();
            Product product = new Product(str(p, "id"), str(p, "category"), num(p, "brand").intValue(), str(p, "name"),
                price, p.containsKey("cost") ? num(p, "cost").longValue() : price, str(p, "unit"),
                p.containsKey("step") ? num(p, "step").doubleValue() : 1.0, num(p, "weight").doubleValue(),
                str(p, "barcode"), stock, str(p, "description"), Boolean.TRUE.equals(p.get("adult")),
                Boolean.TRUE.equals(p.get("new")), Boolean.TRUE.equals(p.get("inscription")));
            products.put(product.id(), product);
        }
        for (Map<String, Object> s : list("stores")) {
            Store store = new Store(num(s, "id").longValue(), str(s, "name"), str(s, "address"),
                num(s, "lat").doubleValue(), num(s, "lon").doubleValue(), str(s, "schedule"));
            stores.put(store.id(), store);
        }
        for (Map<String, Object> s : list("pickup_points")) {
            PickupPoint point = new PickupPoint(num(s, "id").longValue(), num(s, "store").longValue(), str(s, "name"), str(s, "address"));
            pickupPoints.put(point.id(), point);
        }
    }

    /** Reads the file named by -Dbackend.catalog, else stubs/backend/catalog.json, else catalog.json on the class path. */
    @SuppressWarnings("unchecked")
    static Catalog load() throws IOException {
        String text = null;
        for (String candidate : new String[] {System.getProperty("backend.catalog"), "stubs/backend/catalog.json", "catalog.json"}) {
            if (candidate != null && Files.isRegularFile(Path.of(candidate))) {
                text = Files.readString(Path.of(candidate));
                break;
            }
        }
        if (text == null) {
            try (InputStream in = Catalog.class.getResourceAsStream("/catalog.json")) {
                if (in == null) {
                    throw new IOException("catalog.json not found; run from the project root or set -Dbackend.catalog");
                }
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        return new Catalog((Map<String, Object>) ShopBackend.JSON.fromJson(text));
    }

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> list(String key) {
        Object value = data.get(key);
        return value == null ? new ArrayList<>() : (List<Map<String, Object>>) value;
    }

    static String str(Map<String, Object> map, String key) {
        Object value = map.get(key);
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
            return String.valueOf(((Double) value).longValue());
        }
        return value == null ? null : String.valueOf(value);
    }

    static Number num(Map<String, Object> map, String key) {
        Object value = map.get(key);
        if (value instanceof String) {
            return Double.parseDouble((String) value);
        }
        return value == null ? 0 : (Number) value;
    }

    /** True when the category is the given one or lies below it. */
    boolean within(String categoryId, String ancestorId) {
        for (Category c = categories.get(categoryId); c != null; c = categories.get(c.parent())) {
            if (c.id().equals(ancestorId)) {
                return true;
            }
        }
        return false;
    }

    List<Category> children(String parentId) {
        List<Category> result = new ArrayList<>();
        for (Category c : categories.values()) {
            if (parentId == null ? c.parent() == null : parentId.equals(c.parent())) {
                result.add(c);
            }
        }
        return result;
    }

    Product byBarcode(String barcode) {
        for (Product p : products.values()) {
            if (p.barcode().equals(barcode)) {
                return p;
            }
        }
        return null;
    }
}
