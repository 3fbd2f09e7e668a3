/*
 * Order status record mapped by Gson; the notification key arrives as an Int in noti.
 */
package com.renrorel.uboayecosmetic.model

import com.google.gson.annotations.SerializedName

data class OrderStatus(
        @SerializedName("order_status_id")
        val statusId: Int,
        @SerializedName("name")
        val statusName: String,
        @SerializedName("notification")
        val noti: Int
)
