package com.renrorel.uboayecosmetic.model

import com.google.gson.annotations.SerializedName

/**
 * A product section of the home screen with its products and the ads shown beside it.
 */
data class TypeProduct(
    @SerializedName("type_id") val typeId: Int,
    @SerializedName("products") val productList: List<Product>,
    @SerializedName("ads") val adsList: List<SlideShow>
)
