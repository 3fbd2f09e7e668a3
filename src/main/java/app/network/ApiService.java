/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each method maps to one relative path
 * resolved against the Retrofit base URL. Each returns a Call that sends nothing until it is
 * executed or enqueued. Most endpoints are POST requests with form-encoded fields, including
 * several that only fetch data; the GET endpoints take no arguments, and one multipart POST
 * uploads chat images. Each Call is typed with the model the response body is read into, such as
 * StatusCustomer, Message or a list of Product.
 */
package app.network;

import com.renrorel.uboayecosmetic.model.About;
import com.renrorel.uboayecosmetic.model.Address;
import com.renrorel.uboayecosmetic.model.Brand;
import com.renrorel.uboayecosmetic.model.Category;
import com.renrorel.uboayecosmetic.model.ImageMessage;
import com.renrorel.uboayecosmetic.model.Message;
import com.renrorel.uboayecosmetic.model.Notification;
import com.renrorel.uboayecosmetic.model.Order;
import com.renrorel.uboayecosmetic.model.Product;
import com.renrorel.uboayecosmetic.model.ProductDetail;
import com.renrorel.uboayecosmetic.model.SavePhone;
import com.renrorel.uboayecosmetic.model.StatusCustomer;
import com.renrorel.uboayecosmetic.model.SupportCenter;
import com.renrorel.uboayecosmetic.model.Tutorial;
import com.renrorel.uboayecosmetic.model.TypeProduct;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiService {
    @FormUrlEncoded
    @POST("customers/store")
    Call<StatusCustomer> storeCustomer(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("customers/update")
    Call<StatusCustomer> updateCustomer(@Field("user_id") int userId,
                                        @Field("name") String name,
                                        @Field("phone") String phone,
                                        @Field("profile") String profile);

    /**
     * Fetches one customer by POST, with user_id carried in the form body rather than the URL.
     */
    @FormUrlEncoded
    @POST("customers")
    Call<StatusCustomer> getCustomer(@Field("user_id") int user_id);

    /**
     * This and the next five GET endpoints send no parameters.
     */
    @GET("tutorial")
    Call<List<Tutorial>> getTutorials();

    @GET("notifications")
    Call<List<Notification>> getNotifications();

    @GET("about")
    Call<List<About>> getAbout();

    @GET("support_center")
    Call<List<SupportCenter>> getSupportCenters();

    @GET("categories")
    Call<List<Category>> getCategories();

    @GET("brands")
    Call<List<Brand>> getBrands();

    @FormUrlEncoded
    @POST("products/detail")
    Call<ProductDetail> getProductDetail(@Field("user_id") int user_id, @Field("product_id") int product_id);

    /**
     * Path strings are sent exactly as written, so each of the differing version spellings
     * (v2/..., ..._version2, .../version2) must match a server route.
     */
    @FormUrlEncoded
    @POST("v2/products/type")
    Call<List<TypeProduct>> getTypeProducts(@Field("user_id") int userId);
    /**
     * Returns a single TypeProduct rather than a list, although the request also carries a start
     * value alongside type_id and user_id.
     */
    @FormUrlEncoded
    @POST("products_type_version2")
    Call<TypeProduct> getProductsByType(@Field("type_id") int typeId,
                                        @Field("user_id") int userId,
                                        @Field("start") int start);
    @FormUrlEncoded
    @POST("products/user/version2")
    Call<List<Product>> getUserProducts(@Field("user_id") int user_id,
                                        @Field("start") int start);
    /**
     * The search text goes out as product_name; Retrofit form-encodes it, so spaces and reserved
     * characters need no escaping by the caller.
     */
    @FormUrlEncoded
    @POST("products/search/version2")
    Call<List<Product>> searchProducts(@Field("product_name") String product_name,
                                       @Field("user_id") int user_id,
                                       @Field("start") int start);

    /**
     * Category and brand selections each travel as one string field, and the bounds min and max
     * are Strings, so the caller sets their format.
     */
    @FormUrlEncoded
    @POST("products/filter")
    Call<List<Product>> filterProducts(@Field("category_list") String category_ids,
                                       @Field("brand_list") String brand_ids,
                                       @Field("min") String price_start,
                                       @Field("max") String price_end,
                                       @Field("user_id") int user_id);

    /**
     * Takes a list string of categories but a single int brand_id.
     */
    @FormUrlEncoded
    @POST("products/category/filter")
    Call<List<Product>> filterProductsByCategory(@Field("category_list") String category_ids,
                                                 @Field("user_id") int user_id,
                                                 @Field("brand_id") int brand_id);

    /**
     * Mirror of the previous call: a list string of brands with a single int category_id.
     */
    @FormUrlEncoded
    @POST("products/brand/filter")
    Call<List<Product>> filterProductsByBrand(@Field("brand_list") String brand_ids,
                                              @Field("user_id") int user_id,
                                              @Field("category_id") int  category_id);

    @FormUrlEncoded
    @POST("products/only/brand/filter")
    Call<List<Product>> filterProductsOnlyBrand(@Field("brand_id") int brand_id,
                                                @Field("user_id") int  user_id,
                                                @Field("start") int start);

    @FormUrlEncoded
    @POST("categories/products/version2")
    Call<List<Product>> getCategoryProductsV2(@Field("category_id") int  category_id,
                                              @Field("user_id") int user_id,
                                              @Field("start") int start);

    /**
     * Returns Category objects rather than Product, unlike the version2 category call above.
     */
    @FormUrlEncoded
    @POST("v3/categories/products")
    Call<List<Category>> getCategoryProductsV3(@Field("user_id") int user_id);

    @FormUrlEncoded
    @POST("wishlist/store")
    Call<Message> storeWishlist(@Field("user_id") int user_id,
                                @Field("product_id") int product_id);

    @FormUrlEncoded
    @POST("wishlist/destroy")
    Call<Message> destroyWishlist(@Field("user_id") int user_id,
                                  @Field("product_id") int product_id);

    @FormUrlEncoded
    @POST("wishlist/user")
    Call<List<Product>> getWishlist(@Field("user_id") int user_id);

    /**
     * Multipart turns each MultipartBody.Part in the list into its own part of one request.
     */
    @Multipart
    @POST("store/image/chat")
    Call<List<ImageMessage>> storeChatImages(@Part List<MultipartBody.Part> files);

    /**
     * The Java parameter comment is sent under the form name about.
     */
    @FormUrlEncoded
    @POST("feedback/store")
    Call<Message> storeFeedback(@Field("star") int star,
                                @Field("about") String comment);

    @FormUrlEncoded
    @POST("address/user")
    Call<List<Address>> getUserAddresses(@Field("user_id") int user_id);

    @FormUrlEncoded
    @POST("address/store")
    Call<Address> storeAddress(@Field("user_id") int user_id,
                               @Field("name") String name,
                               @Field("address") String address,
                               @Field("phone") String phone,
                               @Field("comment") String comment);

    /**
     * Identifies the address by address_id rather than user_id, and answers with StatusCustomer
     * rather than the Address that storeAddress returns.
     */
    @FormUrlEncoded
    @POST("address/update")
    Call<StatusCustomer> updateAddress(@Field("address_id") int address_id,
                               @Field("name") String name,
                               @Field("address") String address,
                               @Field("phone") String phone,
                               @Field("comment") String comment);

    /**
     * The order's items travel as one string in list; total and total_tax are ints, so a
     * fractional amount has to be rounded by the caller before sending.
     */
    @FormUrlEncoded
    @POST("orders/create")
    Call<Message> createOrder(@Field("list") String list,
                              @Field("user_id") int user_id,
                              @Field("total") int total,
                              @Field("address_id") int address_id,
                              @Field("time_slot_id") int time_slot_id,
                              @Field("deliveryfee_id") int deliveryfee_id,
                              @Field("total_tax") int total_tax,
                              @Field("payment_type") String payment);

    @FormUrlEncoded
    @POST("orders/user")
    Call<List<Order>> getUserOrders(@Field("user_id") int user_id);

    @FormUrlEncoded
    @POST("orders/product")
    Call<Order> getOrderDetail(@Field("order_id") int order_id);

    /**
     * Cancels by order_id alone; no user_id is sent.
     */
    @FormUrlEncoded
    @POST("orders/user/cancel")
    Call<Message> cancelUserOrder(@Field("order_id") int order_id);

    /**
     * Sends a single version field and receives a SavePhone.
     */
    @FormUrlEncoded
    @POST("save_phone2")
    Call<SavePhone> savePhone(@Field("version") String version);
}
