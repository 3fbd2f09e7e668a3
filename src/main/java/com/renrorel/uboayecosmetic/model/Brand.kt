package com.renrorel.uboayecosmetic.model

import com.google.gson.annotations.SerializedName

/**
 * Gson model for a brand; also serialised back into the filter's brand_list.
 */
data class Brand(
    @SerializedName("brand_id") val brandId: Int,
    @SerializedName("brand_name") val brandName: String,
    @SerializedName("brand_image") val brandImage: String?
)
