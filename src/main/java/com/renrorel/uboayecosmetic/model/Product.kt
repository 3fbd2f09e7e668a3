/*
 * Holds one product as parsed from JSON by Gson. Each annotated property is bound to the
 * snake_case key named in its annotation, while quantity and qtyPrice have no annotation and so
 * match keys spelled exactly like those names.
 */
package com.renrorel.uboayecosmetic.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. When Gson builds
 * through it, absent keys keep these defaults, and the nullable image slots, brand and wishlist
 * stay null.
 */
data class Product(
    @SerializedName("product_id") var productId: Int = 0,
    @SerializedName("product_name") var productName: String = "",
    @SerializedName("description") var desc: String = "",
    @SerializedName("tax_id") var taxId: Int = 0,
    @SerializedName("sku") var sku: String = "",
    @SerializedName("stock") var stock: Int = 0,
    @SerializedName("qty1") var qty1: Int = 0,
    @SerializedName("qty2") var qty2: Int = 0,
    @SerializedName("qty3") var qty3: Int = 0,
    @SerializedName("price") var price: Double = 0.0,
    @SerializedName("discount") var discount: Double = 0.0,
    @SerializedName("price_two") var priceTwo: Double = 0.0,
    @SerializedName("price_three") var priceThree: Double = 0.0,
    @SerializedName("active") var active: Int = 0,
    @SerializedName("image_one") var imgOne: String = "",
    @SerializedName("image_two") var imgTwo: String? = null,
    @SerializedName("image_three") var imgThree: String? = null,
    @SerializedName("image_four") var imgFour: String? = null,
    @SerializedName("image_five") var imgFive: String? = null,
    @SerializedName("image_six") var imgSix: String? = null,
    @SerializedName("brand_name") var brandName: String = "",
    var quantity:Int = 0,
    var qtyPrice:Double = 0.0,
    @SerializedName("brand") var brand:Brand?=null,
    @SerializedName("wishlist_product") var wishlist:Wishlist?=null
)
