package com.renrorel.uboayecosmetic.model

import com.google.gson.annotations.SerializedName

/**
 * A category; productList is only filled by the categories-with-products answer.
 */
data class Category(
    @SerializedName("category_id") val categoryId: Int,
    @SerializedName("category_name") val categoryName: String,
    @SerializedName("category_image") val categoryImage: String?,
    @SerializedName("products") val productList: List<Product>?
)
