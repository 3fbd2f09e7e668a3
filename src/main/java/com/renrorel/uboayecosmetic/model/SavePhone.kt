/*
 * Bundles tax, notifications, delivery fees, slideshow photos and time slots under capitalised or
 * snake_case JSON keys, while notibar and version match their own names.
 */
package com.renrorel.uboayecosmetic.model

import com.google.gson.annotations.SerializedName

data class SavePhone(
    @SerializedName("Tax") val tax: Tax,
    @SerializedName("Notification") val notiList: List<Notification>,
    @SerializedName("DeliveryFee") val deliveryFeeList:List<DeliveryFee>,
    @SerializedName("PromotionPhoto") val slideShowList: List<SlideShow>,
    @SerializedName("time_slot") val timeSlotList:List<TimeSlot>,
    val notibar: Notibar,
    val version: String
)
