package com.renrorel.uboayecosmetic.model

/**
 * The banner row shown above the category lists.
 */
data class SlideShowHeader(val list: List<SlideShow>)
