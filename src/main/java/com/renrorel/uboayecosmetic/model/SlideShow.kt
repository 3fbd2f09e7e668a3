package com.renrorel.uboayecosmetic.model

import com.google.gson.annotations.SerializedName

/**
 * A promotion photo; stored in the slide_show table for the home slider.
 */
data class SlideShow(
    @SerializedName("id") val ssId: Int,
    @SerializedName("photo") val ssPhoto: String?
)
