/*
 * Gson model mapping snake_case notification JSON keys to renamed properties; created_at stays an
 * unparsed string.
 */
package com.renrorel.uboayecosmetic.model

import com.google.gson.annotations.SerializedName

data class Notification(
    @SerializedName("notification_template_id")
    val notiId: Int,
    @SerializedName("name")
    val notiName: String,
    @SerializedName("body")
    val bodyMsg: String,
    @SerializedName("created_at")
    val createdTime: String
)
