package com.renrorel.uboayecosmetic.model

import com.google.gson.annotations.SerializedName

/**
 * Non-null on a product when that product is in the user's wish list.
 */
data class Wishlist(
    @SerializedName("user_id") val userId: Int = 0,
    @SerializedName("product_id") val productId: Int = 0
)
