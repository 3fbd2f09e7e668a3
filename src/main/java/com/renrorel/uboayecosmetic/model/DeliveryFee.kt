package com.renrorel.uboayecosmetic.model

/**
 * Delivery fee of a township; the spinner at checkout shows toString(), the township name.
 */
data class DeliveryFee(
    val deliveryfee_id: Int,
    val address: String?,
    val price: Int
) {
    /**
     * A missing township shows as an empty spinner entry rather than "null".
     */
    override fun toString(): String = address ?: ""
}
