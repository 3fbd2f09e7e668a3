package com.renrorel.uboayecosmetic.model

import com.google.gson.annotations.SerializedName

/**
 * The signed-in customer; id is a String because it also names the chat and the Firebase user.
 * The no-argument constructor lets Firebase write and read it as a bean.
 */
data class Customer(
    var id: String = "",
    var name: String? = null,
    var phone: String? = null,
    @SerializedName("profile") var profilePhoto: String? = null
)
