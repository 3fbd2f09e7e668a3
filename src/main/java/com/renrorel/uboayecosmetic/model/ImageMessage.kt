/*
 * Image entry for a message; null defaults give a no-argument constructor.
 */
package com.renrorel.uboayecosmetic.model

data class ImageMessage(var chatting_id: String? = null,
                        val image: String? = null)
