package com.renrorel.uboayecosmetic.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A delivery address of a user; Serializable so it can travel as an intent extra to the edit
 * screen. comment is optional.
 */
data class Address(
    @SerializedName("user_id") val userId: Int,
    @SerializedName("address_id") val addressId: Int,
    val name: String,
    val address: String,
    val phone: String,
    val comment: String?
) : Serializable
