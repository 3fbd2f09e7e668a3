/*
 * Stand-in for the shop's REST backend, which can't be had here: it answers the endpoints declared
 * in app.network.ApiService on 127.0.0.1, with the JSON keys of the app's Gson models, from data
 * kept in memory and seeded from one file, stubs/shop-seed.json. Every start loads fresh data;
 * nothing is written back. It is meant for exercising the app's network code, not for production.
 * The seed's image names are answered under uploads/ with a plain picture, one colour per folder,
 * and the payment gateway's page with a page that takes no payment (a billing stand-in).
 *
 * System properties: shop.seed (seed file, default stubs/shop-seed.json relative to the working
 * directory), shop.version (the current app version save_phone2 compares with, default "2.5") and,
 * for main only, shop.port (default 8089).
 *
 * Requests are handled one at a time on the HTTP server's dispatcher thread, so the data needs no
 * locking.
 */
package shop;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import shop.Model.*;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class ShopServer {
    static final int PAGE_SIZE = 10;
    static final int STATUS_PENDING = 1;
    static final int STATUS_CANCELLED = 6;
    /** Orders in these states can no longer be cancelled: delivered, completed, cancelled. */
    static final Set<Integer> FINAL_STATUSES = Set.of(3, 5, 6);
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final Comparator<Product> NEWEST_FIRST = Comparator.comparingInt((Product p) -> p.product_id).reversed();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);

    private final HttpServer http;
    private final String version;
    private final Seed seed;
    private final Map<Integer, Product> products = new LinkedHashMap<>();
    private final Map<Integer, Customer> customers = new LinkedHashMap<>();
    private final Map<Integer, Address> addresses = new LinkedHashMap<>();
    private final Map<Integer, Order> orders = new LinkedHashMap<>();
    private final Map<Integer, Set<Integer>> wishlists = new HashMap<>();
    private final List<Feedback> feedback = new ArrayList<>();
    /** Uploaded files by "chat/name" or "customer/name", as the app's image URLs end. */
    private final Map<String, byte[]> uploads = new HashMap<>();
    /** The seed's image names by "folder/name", each shown as a plain picture in its folder's colour. */
    private final Map<String, Color> seedImages = new HashMap<>();
    private int lastCustomerId, lastAddressId, lastOrderId, lastUploadId;

    private final Map<String, Handler> getRoutes = new HashMap<>();
    private final Map<String, Handler> postRoutes = new HashMap<>();

    /** Starts a server with freshly seeded data on 127.0.0.1:port (0 picks a free port). */
    public static ShopServer start(int port) {
        Path seedFile = Path.of(System.getProperty("shop.seed", "stubs/shop-seed.json"));
        try {
            return new ShopServer(port, seedFile, System.getProperty("shop.version", "2.5"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        ShopServer server = start(Integer.getInteger("shop.port", 8089));
        System.out.println("shop stand-in listening on http://127.0.0.1:" + server.port() + "/");
        Thread.currentThread().join();
    }

    private ShopServer(int port, Path seedFile, String version) throws IOException {
        this.version = version;
        this.seed = GSON.fromJson(Files.readString(seedFile, UTF_8), Seed.class);
        for (Product p : seed.products) {
            products.put(p.product_id, p);
        }
        for (Customer c : seed.customers) {
            customers.put(c.id, c);
            lastCustomerId = Math.max(lastCustomerId, c.id);
        }
        for (Order o : seed.orders) {
            o.orderstatus = orderStatus(o.status_id);
            o.orderproduct = o.orderproduct.stream()
                    .map(l -> new OrderLine(l.quantity(), view(products.get(l.product().product_id), -1))).toList();
            orders.put(o.order_id, o);
        }
        seed.products.forEach(p -> Stream.of(p.image_one, p.image_two, p.image_three, p.image_four, p.image_five,
                p.image_six).forEach(name -> seedImage("products", name, new Color(0xE91E63))));
        seed.categories.forEach(c -> seedImage("category", c.category_image, new Color(0x009688)));
        seed.brands.forEach(b -> seedImage("brand", b.brand_image, new Color(0x3F51B5)));
        seed.slide_shows.forEach(s -> seedImage("promotion", s.photo, new Color(0xFF9800)));
        seed.types.forEach(t -> t.ads.forEach(s -> seedImage("ads", s.photo, new Color(0x8BC34A))));
        seed.tutorials.forEach(t -> seedImage("tutorial_coverphoto", t.photo, new Color(0x9C27B0)));
        routes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    private void seedImage(String folder, String name, Color colour) {
        if (name != null) {
            seedImages.put(folder + "/" + name, colour);
        }
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    // ---------------------------------------------------------------- routes

    private void routes() {
        getRoutes.put("tutorial", r -> seed.tutorials);
        getRoutes.put("notifications", r -> seed.notifications);
        getRoutes.put("about", r -> List.of(new About(seed.about)));
        getRoutes.put("support_center", r -> seed.support_center);
        getRoutes.put("categories", r -> seed.categories);
        getRoutes.put("brands", r -> seed.brands);

        postRoutes.put("customers/store", this::storeCustomer);
        postRoutes.put("customers/update", this::updateCustomer);
        postRoutes.put("customers", this::getCustomer);

        postRoutes.put("products/detail", this::productDetail);
        postRoutes.put("v2/products/type", this::typeSections);
        postRoutes.put("products_type_version2", this::typePage);
        postRoutes.put("products/user/version2", r -> paged(r, p -> true));
        postRoutes.put("products/search/version2", r -> {
            String name = r.text("product_name", "").trim().toLowerCase(Locale.ROOT);
            return paged(r, p -> p.product_name.toLowerCase(Locale.ROOT).contains(name));
        });
        postRoutes.put("products/filter", r -> {
            Set<Integer> categories = ids(r.text("category_list", ""), "category_id");
            Set<Integer> brands = ids(r.text("brand_list", ""), "brand_id");
            double min = amount(r.text("min", ""), 0);
            String maxText = r.text("max", "");
            double max = maxText.contains("+") ? Double.MAX_VALUE : amount(maxText, Double.MAX_VALUE);
            return all(r, p -> (categories.isEmpty() || categories.contains(p.category_id))
                    && (brands.isEmpty() || brands.contains(p.brand_id))
                    && p.discount >= min && p.discount <= max);
        });
        postRoutes.put("products/category/filter", r -> {
            Set<Integer> categories = ids(r.text("category_list", ""), "category_id");
            int brand = r.number("brand_id");
            return all(r, p -> (categories.isEmpty() || categories.contains(p.category_id))
                    && (brand == 0 || p.brand_id == brand));
        });
        postRoutes.put("products/brand/filter", r -> {
            Set<Integer> brands = ids(r.text("brand_list", ""), "brand_id");
            int category = r.number("category_id");
            return all(r, p -> (brands.isEmpty() || brands.contains(p.brand_id))
                    && (category == 0 || p.category_id == category));
        });
        postRoutes.put("products/only/brand/filter", r -> {
            int brand = r.number("brand_id");
            return paged(r, p -> p.brand_id == brand);
        });
        postRoutes.put("categories/products/version2", r -> {
            int category = r.number("category_id");
            return paged(r, p -> p.category_id == category);
        });
        postRoutes.put("v3/categories/products", this::categoriesWithProducts);

        postRoutes.put("wishlist/store", this::storeWish);
        postRoutes.put("wishlist/destroy", this::destroyWish);
        postRoutes.put("wishlist/user", this::wishlist);

        postRoutes.put("address/user", r -> {
            int user = r.number("user_id");
            return addresses.values().stream().filter(a -> a.user_id == user).toList();
        });
        postRoutes.put("address/store", this::storeAddress);
        postRoutes.put("address/update", this::updateAddress);

        postRoutes.put("orders/create", this::createOrder);
        postRoutes.put("orders/user", r -> {
            int user = r.number("user_id");
            return orders.values().stream().filter(o -> o.user_id == user)
                    .sorted(Comparator.comparing((Order o) -> o.created_at).thenComparingInt(o -> o.order_id).reversed()).toList();
        });
        postRoutes.put("orders/product", r -> order(r.number("order_id")));
        postRoutes.put("orders/user/cancel", this::cancelOrder);

        postRoutes.put("store/image/chat", this::storeChatImages);
        postRoutes.put("feedback/store", this::storeFeedback);
        postRoutes.put("save_phone2", this::savePhone);
    }

    // ---------------------------------------------------------------- customers

    /** Sign-in: finds the customer with this phone, or registers a new one. */
    private Object storeCustomer(Request r) {
        String phone = r.required("phone").trim();
        Customer existing = customerByPhone(phone);
        if (existing != null) return new StatusCustomer("found", existing);
        Customer c = new Customer();
        c.id = ++lastCustomerId;
        c.phone = phone;
        c.name = c.profile = "";
        customers.put(c.id, c);
        return new StatusCustomer("created", c);
    }

    /**
     * Blank fields keep their old value (the app sends an empty profile when the photo is
     * unchanged, else the photo as base64). A phone that belongs to another customer is refused
     * with HTTP 409 and customer null: the app's edit callback treats any non-2xx reply as
     * "phone number already exists" and would fail on a 200 without a customer.
     */
    private Object updateCustomer(Request r) {
        Customer c = customers.get(r.number("user_id"));
        if (c == null) throw new Failure(404, new StatusCustomer("not_found", null));
        String phone = r.text("phone", "").trim();
        Customer owner = phone.isEmpty() ? null : customerByPhone(phone);
        if (owner != null && owner != c) throw new Failure(409, new StatusCustomer("exists", null));
        if (!phone.isEmpty()) {
            c.phone = phone;
        }
        String name = r.text("name", "").trim();
        if (!name.isEmpty()) {
            c.name = name;
        }
        String profile = r.text("profile", "").trim();
        if (!profile.isEmpty()) {
            c.profile = saveProfilePhoto(c, profile);
        }
        return new StatusCustomer("updated", c);
    }

    /** Session check: a 200 with customer null tells the app the session has expired. */
    private Object getCustomer(Request r) {
        Customer c = customers.get(r.number("user_id"));
        return new StatusCustomer(c == null ? "not_found" : "success", c);
    }

    private Customer customerByPhone(String phone) {
        return customers.values().stream().filter(c -> c.phone.equals(phone)).findFirst().orElse(null);
    }

    private Customer knownCustomer(Request r) {
        Customer c = customers.get(r.number("user_id"));
        if (c == null) throw fail(404, "unknown user_id");
        return c;
    }

    /** Stores a base64 photo under a new file name; text that is not base64 is kept as a file name. */
    private String saveProfilePhoto(Customer c, String profile) {
        byte[] bytes;
        try {
            bytes = Base64.getDecoder().decode(profile.replaceAll("\\s", ""));
        } catch (IllegalArgumentException notBase64) {
            return profile;
        }
        String name = "profile_" + c.id + "_" + (++lastUploadId) + ".png";
        uploads.put("customer/" + name, bytes);
        return name;
    }

    // ---------------------------------------------------------------- products

    /** Active products the predicate accepts, newest (highest id) first. */
    private List<Product> found(Predicate<Product> which) {
        return products.values().stream().filter(p -> p.active == 1 && which.test(p)).sorted(NEWEST_FIRST).toList();
    }

    /**
     * One page of the matches. "start" is an item offset, not a page number: the app adds the
     * number of products it received to it before asking for the next page.
     */
    private List<Product> paged(Request r, Predicate<Product> which) {
        return views(page(found(which), r.number("start")), r.number("user_id"));
    }

    /** All matches, for the filter calls, which the app does not page. */
    private List<Product> all(Request r, Predicate<Product> which) {
        return views(found(which), r.number("user_id"));
    }

    static <T> List<T> page(List<T> list, int start) {
        int from = Math.min(Math.max(start, 0), list.size());
        return list.subList(from, Math.min(from + PAGE_SIZE, list.size()));
    }

    private List<Product> views(List<Product> list, int userId) {
        return list.stream().map(p -> view(p, userId)).toList();
    }

    /** A copy of the stored product as answered: with its brand and this user's wish-list mark. */
    private Product view(Product p, int userId) {
        Product v = GSON.fromJson(GSON.toJson(p), Product.class);
        v.brand = seed.brands.stream().filter(b -> b.brand_id == p.brand_id).findFirst().orElse(null);
        v.brand_name = v.brand == null ? "" : v.brand.brand_name;
        boolean wished = wishlists.getOrDefault(userId, Set.of()).contains(p.product_id);
        v.wishlist_product = wished ? new Wishlist(userId, p.product_id) : null;
        return v;
    }

    /** product is null when there is no such active product, as the app's model allows. */
    private Object productDetail(Request r) {
        int user = r.number("user_id");
        Product p = products.get(r.number("product_id"));
        if (p == null || p.active != 1) return new ProductDetail(null, List.of());
        List<Product> similar = found(o -> o.category_id == p.category_id && o.product_id != p.product_id);
        return new ProductDetail(view(p, user), views(similar, user));
    }

    /** The stored active products with these ids, in the order given. */
    private List<Product> activeProducts(List<Integer> ids) {
        return ids.stream().map(products::get).filter(p -> p != null && p.active == 1).toList();
    }

    /** Every section with its first page of products. */
    private Object typeSections(Request r) {
        int user = r.number("user_id");
        return seed.types.stream()
                .map(t -> new TypeProduct(t.type_id, views(page(activeProducts(t.product_ids), 0), user), t.ads)).toList();
    }

    private Object typePage(Request r) {
        int typeId = r.number("type_id");
        TypeSection type = seed.types.stream().filter(t -> t.type_id == typeId).findFirst()
                .orElseThrow(() -> fail(404, "unknown type_id"));
        List<Product> list = page(activeProducts(type.product_ids), r.number("start"));
        return new TypeProduct(type.type_id, views(list, r.number("user_id")), type.ads);
    }

    private Object categoriesWithProducts(Request r) {
        int user = r.number("user_id");
        List<Category> out = new ArrayList<>();
        for (Category c : seed.categories) {
            Category copy = new Category();
            copy.category_id = c.category_id;
            copy.category_name = c.category_name;
            copy.category_image = c.category_image;
            copy.products = views(found(p -> p.category_id == c.category_id), user);
            out.add(copy);
        }
        return out;
    }

    /**
     * Ids out of a filter list. The app sends Gson's JSON of its Brand or Category list, where an
     * empty choice is one placeholder with id 0; id 0 is dropped, and an empty set means "any".
     */
    static Set<Integer> ids(String text, String key) {
        Set<Integer> ids = new HashSet<>();
        if (text.isBlank()) return ids;
        try {
            for (JsonElement e : JsonParser.parseString(text).getAsJsonArray()) {
                ids.add(e.isJsonObject() ? e.getAsJsonObject().get(key).getAsInt() : e.getAsInt());
            }
        } catch (RuntimeException e) {
            throw fail(400, "bad list for " + key);
        }
        ids.remove(0);
        return ids;
    }

    /** A price bound from the filter spinners, e.g. "20000"; blank means no bound. */
    static double amount(String text, double none) {
        String digits = text.replace("+", "").replace(",", "").trim();
        if (digits.isEmpty()) return none;
        try {
            return Double.parseDouble(digits);
        } catch (NumberFormatException e) {
            throw fail(400, "bad price: " + text);
        }
    }

    // ---------------------------------------------------------------- wish lists

    private Object storeWish(Request r) {
        Customer c = knownCustomer(r);
        Product p = products.get(r.number("product_id"));
        if (p == null || p.active != 1) throw fail(404, "unknown product_id");
        boolean added = wishlists.computeIfAbsent(c.id, k -> new LinkedHashSet<>()).add(p.product_id);
        return new Message(null, added ? "added" : "already_added");
    }

    private Object destroyWish(Request r) {
        int user = r.number("user_id");
        boolean removed = wishlists.computeIfAbsent(user, k -> new LinkedHashSet<>()).remove(r.number("product_id"));
        return new Message(null, removed ? "removed" : "not_in_wishlist");
    }

    /** The user's wish-listed products, most recently added first. */
    private Object wishlist(Request r) {
        int user = r.number("user_id");
        List<Integer> ids = new ArrayList<>(wishlists.getOrDefault(user, Set.of()));
        Collections.reverse(ids);
        return views(activeProducts(ids), user);
    }

    // ---------------------------------------------------------------- addresses

    private Object storeAddress(Request r) {
        Address a = new Address();
        a.user_id = knownCustomer(r).id;
        fillAddress(a, r);
        a.address_id = ++lastAddressId;
        addresses.put(a.address_id, a);
        return a;
    }

    /** Answers a StatusCustomer, as ApiService declares, carrying the address owner. */
    private Object updateAddress(Request r) {
        Address a = addresses.get(r.number("address_id"));
        if (a == null) throw new Failure(404, new StatusCustomer("not_found", null));
        fillAddress(a, r);
        return new StatusCustomer("updated", customers.get(a.user_id));
    }

    private static void fillAddress(Address a, Request r) {
        String name = r.required("name").trim(), address = r.required("address").trim();
        String phone = r.required("phone").trim();
        a.name = name;
        a.address = address;
        a.phone = phone;
        a.comment = r.text("comment", null);
    }

    // ---------------------------------------------------------------- orders

    /**
     * Stores the order as sent; total and total_tax are taken as the app computed them. Stock is
     * checked and taken for every line before anything is stored.
     */
    private Object createOrder(Request r) {
        Customer c = knownCustomer(r);
        Address address = addresses.get(r.number("address_id"));
        if (address == null || address.user_id != c.id) throw fail(400, "unknown address_id for this user");
        int slotId = r.number("time_slot_id");
        if (seed.time_slots.stream().noneMatch(s -> s.time_slot_id == slotId)) {
            throw fail(400, "unknown time_slot_id");
        }
        int feeId = r.number("deliveryfee_id");
        if (seed.delivery_fees.stream().noneMatch(f -> f.deliveryfee_id == feeId)) {
            throw fail(400, "unknown deliveryfee_id");
        }
        int total = r.number("total");
        int tax = r.number("total_tax");
        if (total < 0 || tax < 0) throw fail(400, "negative amount");
        String paymentType = r.required("payment_type").trim();
        Map<Integer, Integer> lines = cartLines(r.required("list"));
        for (Map.Entry<Integer, Integer> line : lines.entrySet()) {
            Product p = products.get(line.getKey());
            if (p == null || p.active != 1) throw fail(400, "unknown product_id " + line.getKey());
            if (p.stock < line.getValue()) {
                throw fail(409, "out_of_stock");
            }
        }

        Order o = new Order();
        // New orders count from 1 and pass over the seeded ids.
        do o.order_id = ++lastOrderId; while (orders.containsKey(o.order_id));
        o.user_id = c.id;
        o.status_id = STATUS_PENDING;
        o.orderstatus = orderStatus(STATUS_PENDING);
        o.created_at = TIME.format(Instant.now());
        o.total = total;
        o.total_tax = tax;
        o.address_id = address.address_id;
        o.time_slot_id = slotId;
        o.deliveryfee_id = feeId;
        o.payment_type = paymentType;
        o.payment_status = "PENDING";
        o.pay_from = o.transaction_id = "";
        o.orderproduct = new ArrayList<>();
        for (Map.Entry<Integer, Integer> line : lines.entrySet()) {
            Product p = products.get(line.getKey());
            p.stock -= line.getValue();
            o.orderproduct.add(new OrderLine(line.getValue(), view(p, -1)));
        }
        orders.put(o.order_id, o);
        return new Message(String.valueOf(o.order_id), "success");
    }

    /**
     * The app sends its cart as Gson's JSON of its Product list, so each entry carries product_id
     * and quantity next to the other product keys, which are ignored (prices come from the stored
     * product). Repeated products are added up.
     */
    static Map<Integer, Integer> cartLines(String list) {
        Map<Integer, Integer> lines = new LinkedHashMap<>();
        try {
            for (JsonElement e : JsonParser.parseString(list).getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                if (!item.has("product_id") || !item.has("quantity")) {
                    throw fail(400, "each list entry needs product_id and quantity");
                }
                int quantity = item.get("quantity").getAsInt();
                if (quantity < 1) throw fail(400, "quantity must be at least 1");
                lines.merge(item.get("product_id").getAsInt(), quantity, Integer::sum);
            }
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException
                 | NumberFormatException e) {
            throw fail(400, "list must be a JSON array of {product_id, quantity}");
        }
        if (lines.isEmpty()) throw fail(400, "empty list");
        return lines;
    }

    private OrderStatus orderStatus(int id) {
        return seed.order_statuses.stream().filter(s -> s.order_status_id == id).findFirst()
                .orElseThrow(() -> new IllegalStateException("seed lacks order status " + id));
    }

    private Order order(int id) {
        Order o = orders.get(id);
        if (o == null) throw fail(404, "unknown order_id");
        return o;
    }

    /** Cancels an open order and puts its stock back. */
    private Object cancelOrder(Request r) {
        Order o = order(r.number("order_id"));
        String id = String.valueOf(o.order_id);
        if (FINAL_STATUSES.contains(o.status_id)) throw new Failure(409, new Message(id, "not_cancellable"));
        o.status_id = STATUS_CANCELLED;
        o.orderstatus = orderStatus(STATUS_CANCELLED);
        for (OrderLine line : o.orderproduct) {
            Product p = products.get(line.product().product_id);
            if (p != null) {
                p.stock += line.quantity();
            }
        }
        return new Message(id, "cancelled");
    }

    // ---------------------------------------------------------------- the rest

    /** Keeps each image[] part under a new name; the app shows it from uploads/chat/name. */
    private Object storeChatImages(Request r) {
        List<ImageMessage> out = new ArrayList<>();
        for (Part part : r.parts) {
            if (!part.name().equals("image[]")) continue;
            String id = String.valueOf(++lastUploadId);
            String original = part.filename() == null || part.filename().isBlank() ? "image" : part.filename();
            String name = "chat_" + id + "_" + original.replaceAll("[^A-Za-z0-9._-]", "_");
            if (!name.contains(".")) {
                name += ".jpg";
            }
            uploads.put("chat/" + name, part.data());
            out.add(new ImageMessage(id, name));
        }
        if (out.isEmpty()) throw fail(400, "expected multipart parts named image[]");
        return out;
    }

    private Object storeFeedback(Request r) {
        Feedback f = new Feedback();
        f.star = r.number("star");
        if (f.star < 1 || f.star > 5) throw fail(400, "star must be 1 to 5");
        f.about = r.text("about", "");
        f.created_at = TIME.format(Instant.now());
        feedback.add(f);
        return new Message(null, "success");
    }

    /** Start-up data; version is "success" for the current app version, else "update". */
    private Object savePhone(Request r) {
        SavePhone s = new SavePhone();
        s.tax = seed.tax;
        s.notifications = seed.notifications;
        s.deliveryFees = seed.delivery_fees;
        s.promotionPhotos = seed.slide_shows;
        s.time_slot = seed.time_slots;
        s.notibar = seed.notibar;
        s.version = version.equals(r.text("version", "").trim()) ? "success" : "update";
        return s;
    }

    /** A solid picture of one colour, as the shop's own images can't be had here. */
    static byte[] picture(Color colour, String format) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(colour);
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, format, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /**
     * Billing stand-in for the payment gateway's page: it takes no payment and marks nothing paid,
     * and only links to the address at which the app leaves its payment screen.
     */
    private Reply paymentPage(String query) {
        String id = query == null ? "" : query.replaceFirst("^.*\\border_id=([0-9]+).*$|^.*$", "$1");
        Order o = id.isEmpty() ? null : orders.get(Integer.parseInt(id));
        if (o == null) throw fail(404, "unknown order_id");
        String html = "<html><body><p>Order " + o.order_id + " is not paid: online payment is not available here.</p>"
                + "<p><a href=\"http://exitme/page\">Back to the shop</a></p></body></html>";
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(UTF_8));
    }

    // ---------------------------------------------------------------- HTTP plumbing

    interface Handler {
        Object handle(Request r);
    }

    record Part(String name, String filename, byte[] data) {}

    /** A reply ready to send. */
    record Reply(int code, String type, byte[] body) {
        static Reply json(int code, Object body) {
            return new Reply(code, "application/json; charset=utf-8", GSON.toJson(body).getBytes(UTF_8));
        }
    }

    /** Thrown to answer with an error status and a JSON body. */
    static final class Failure extends RuntimeException {
        final Reply reply;

        Failure(int code, Object body) {
            super(null, null, false, false);
            this.reply = Reply.json(code, body);
        }
    }

    static Failure fail(int code, String status) {
        return new Failure(code, new Message(null, status));
    }

    private void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        Reply reply;
        try {
            reply = route(method, path, ex);
        } catch (Failure f) {
            reply = f.reply;
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.json(500, new Message(null, "server error: " + e));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type());
        ex.sendResponseHeaders(reply.code(), reply.body().length == 0 ? -1 : reply.body().length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body());
        }
        System.out.println(method + " /" + path + " -> " + reply.code());
    }

    private Reply route(String method, String path, HttpExchange ex) throws IOException {
        if (method.equals("GET") && path.startsWith("uploads/")) {
            String name = path.substring("uploads/".length());
            byte[] file = uploads.containsKey(name) || !seedImages.containsKey(name) ? uploads.get(name)
                    : picture(seedImages.get(name), name.endsWith(".png") ? "png" : "jpg");
            if (file == null) throw fail(404, "no such file");
            String type = URLConnection.guessContentTypeFromName(path);
            return new Reply(200, type == null ? "application/octet-stream" : type, file);
        }
        if (method.equals("GET") && path.equals("payments/view/for/SHOP")) {
            return paymentPage(ex.getRequestURI().getQuery());
        }
        Handler handler = method.equals("GET") ? getRoutes.get(path)
                : method.equals("POST") ? postRoutes.get(path) : null;
        if (handler == null) {
            boolean known = getRoutes.containsKey(path) || postRoutes.containsKey(path);
            throw known ? fail(405, "method not allowed") : fail(404, "not found");
        }
        return Reply.json(200, handler.handle(new Request(ex)));
    }

    /** The fields of a form-encoded body, or the parts of a multipart one. */
    static final class Request {
        final Map<String, String> form = new HashMap<>();
        final List<Part> parts = new ArrayList<>();

        Request(HttpExchange ex) throws IOException {
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) {
                parts.addAll(multipart(body, type));
                return;
            }
            try {
                for (String pair : new String(body, UTF_8).split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8);
                    form.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
                }
            } catch (IllegalArgumentException e) {
                throw fail(400, "bad form encoding");
            }
        }

        String text(String key, String fallback) {
            return form.getOrDefault(key, fallback);
        }

        String required(String key) {
            String value = form.get(key);
            if (value == null || value.isBlank()) throw fail(400, "missing field " + key);
            return value;
        }

        int number(String key) {
            try {
                return Integer.parseInt(required(key).trim());
            } catch (NumberFormatException e) {
                throw fail(400, "field " + key + " must be a whole number");
            }
        }
    }

    /** Splits a multipart/form-data body at its boundary; each part keeps its name, file name and bytes. */
    static List<Part> multipart(byte[] body, String contentType) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!m.find()) throw fail(400, "multipart body without boundary");
        // With a CRLF put in front, every delimiter, the first one included, is CRLF "--" boundary.
        byte[] delimiter = ("\r\n--" + m.group(1)).getBytes(ISO_8859_1);
        byte[] data = new byte[body.length + 2];
        data[0] = '\r';
        data[1] = '\n';
        System.arraycopy(body, 0, data, 2, body.length);
        byte[] blankLine = "\r\n\r\n".getBytes(ISO_8859_1);

        List<Part> parts = new ArrayList<>();
        int at = indexOf(data, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < data.length && data[start] == '-' && data[start + 1] == '-') break;
            int headersEnd = indexOf(data, blankLine, start);
            int next = indexOf(data, delimiter, start);
            if (headersEnd < 0 || next < 0 || headersEnd > next) throw fail(400, "malformed multipart body");
            String headers = new String(data, start, headersEnd - start, UTF_8);
            byte[] content = Arrays.copyOfRange(data, headersEnd + blankLine.length, next);
            parts.add(new Part(headerValue(headers, "name"), headerValue(headers, "filename"), content));
            at = next;
        }
        return parts;
    }

    private static String headerValue(String headers, String key) {
        Matcher m = Pattern.compile("(?i);\\s*" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : (key.equals("name") ? "" : null);
    }

    private static int indexOf(byte[] data, byte[] target, int from) {
        outer:
        for (int i = from; i <= data.length - target.length; i++) {
            for (int j = 0; j < target.length; j++) {
                if (data[i + j] != target[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
