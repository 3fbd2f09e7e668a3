/*
 * Order record deserialized by Gson, holding its status object and a list of product lines with
 * quantities.
 */
package com.renrorel.uboayecosmetic.model

import com.google.gson.annotations.SerializedName

data class Order(
        @SerializedName("order_id")
        val orderId: Int,
        @SerializedName("user_id")
        val userId: Int,
        @SerializedName("status_id")
        val statusId: Int,
        @SerializedName("created_at")
        val createdAt: String,

        @SerializedName("delivery_date")
        val deliveryDate: Int,

        @SerializedName("total")
        val totalPrice: Double,

        @SerializedName("orderstatus")
        val orderStatus: OrderStatus,

        @SerializedName("orderproduct")
        val orderProduct: List<OrderProduct>,

        val payment_status: String,
        val payment_type: String,
        val pay_from: String,
        val transaction_id: String
) {
        /**
         * Not a data class, so its equality and hashCode fall back to object identity.
         */
        class OrderProduct(
                val quantity: Int,
                val product: Product

        )
}
