package com.renrorel.uboayecosmetic.model

import com.google.gson.annotations.SerializedName

/**
 * Reply of the customer calls; customerDetail is null when the server knows no such customer
 * (or, on update, when the phone belongs to another customer).
 */
data class StatusCustomer(
    val status: String,
    @SerializedName("customer") val customerDetail: Customer?
)
