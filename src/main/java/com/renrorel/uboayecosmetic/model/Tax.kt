package com.renrorel.uboayecosmetic.model

import com.google.gson.annotations.SerializedName

/**
 * The tax the shop applies to a cart total; tax is a rate, 0.05 for five percent.
 */
data class Tax(
    @SerializedName("tax_id") val taxId: Int,
    val name: String,
    val tax: Float
)
