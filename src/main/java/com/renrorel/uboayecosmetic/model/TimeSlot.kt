package com.renrorel.uboayecosmetic.model

/**
 * A delivery time slot; the spinner at checkout shows toString(), the slot text.
 */
data class TimeSlot(
    val time_slot_id: Int,
    val time_slot: String?
) {
    /**
     * A slot without text shows as an empty spinner entry rather than "null".
     */
    override fun toString(): String = time_slot ?: ""
}
