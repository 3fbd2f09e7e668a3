package com.renrorel.uboayecosmetic.model

/**
 * Short server reply; order_id is set only by order creation.
 */
data class Message(
    val order_id: String?,
    val status: String?
)
