package com.renrorel.uboayecosmetic.model

/**
 * A support phone; type "tech" goes to the technical list.
 */
data class SupportCenter(val phone: String, val type: String)
