/*
 * JSON shapes of the stand-in shop backend (see ShopServer). Field and record component names are
 * the JSON keys the app's Gson models read; only the capitalised keys of the save_phone2 answer
 * need annotations. Classes hold stored data, records are built per answer.
 */
package shop;

import com.google.gson.annotations.SerializedName;

import java.util.List;

final class Model {
    private Model() {
    }

    static class Brand { int brand_id; String brand_name, brand_image; }

    /** products is only filled in the categories-with-products answer. */
    static class Category { int category_id; String category_name, category_image; List<Product> products; }

    /**
     * brand_id and category_id are the stored links; brand, brand_name and wishlist_product are
     * filled per answer.
     */
    static class Product {
        int product_id;
        String product_name, description;
        int tax_id;
        String sku;
        int stock, qty1, qty2, qty3;
        double price, discount, price_two, price_three;
        int active;
        String image_one, image_two, image_three, image_four, image_five, image_six;
        int brand_id, category_id;
        String brand_name;
        Brand brand;
        Wishlist wishlist_product;
    }

    /** A home-screen section as stored in the seed: its products, in order, and its ads. */
    static class TypeSection {
        int type_id;
        String name;
        List<Integer> product_ids;
        List<SlideShow> ads;
    }

    static class SlideShow { int id; String photo; }
    static class DeliveryFee { int deliveryfee_id; String address; int price; }
    static class TimeSlot { int time_slot_id; String time_slot; }
    static class Tax { int tax_id; String name; double tax; }
    static class Notification { int notification_template_id; String name, body, created_at; }
    static class Tutorial { String name, photo, video; }
    static class SupportCenter { String phone, type; }
    static class Notibar { String about, status; }
    static class OrderStatus { int order_status_id; String name; int notification; }
    static class Customer { int id; String name, phone, profile; }
    static class Address { int user_id, address_id; String name, address, phone, comment; }

    /** The keys after transaction_id are not read by the app; they record what was sent. */
    static class Order {
        int order_id, user_id, status_id;
        String created_at;
        int delivery_date;
        double total;
        OrderStatus orderstatus;
        List<OrderLine> orderproduct;
        String payment_status, payment_type, pay_from, transaction_id;
        int total_tax, address_id, time_slot_id, deliveryfee_id;
    }

    static class Feedback { int star; String about, created_at; }

    static class SavePhone {
        @SerializedName("Tax") Tax tax;
        @SerializedName("Notification") List<Notification> notifications;
        @SerializedName("DeliveryFee") List<DeliveryFee> deliveryFees;
        @SerializedName("PromotionPhoto") List<SlideShow> promotionPhotos;
        List<TimeSlot> time_slot;
        Notibar notibar;
        String version;
    }

    record Wishlist(int user_id, int product_id) {}
    record TypeProduct(int type_id, List<Product> products, List<SlideShow> ads) {}
    record ProductDetail(Product product, List<Product> similar) {}
    record About(String about) {}
    record StatusCustomer(String status, Customer customer) {}

    /** Short reply; order_id is a string, as the app's Message model declares it. */
    record Message(String order_id, String status) {}
    record OrderLine(int quantity, Product product) {}
    record ImageMessage(String chatting_id, String image) {}

    /** The layout of shop-seed.json. */
    static class Seed {
        Tax tax;
        List<Category> categories;
        List<Brand> brands;
        List<Product> products;
        List<TypeSection> types;
        List<SlideShow> slide_shows;
        List<DeliveryFee> delivery_fees;
        List<TimeSlot> time_slots;
        List<Notification> notifications;
        List<Tutorial> tutorials;
        String about;
        List<SupportCenter> support_center;
        Notibar notibar;
        List<OrderStatus> order_statuses;
        List<Customer> customers;
        /** Earlier orders, under ids of their own; each line names its product by product_id only. */
        List<Order> orders;
    }
}
