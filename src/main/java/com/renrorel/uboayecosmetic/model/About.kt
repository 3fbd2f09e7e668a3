package com.renrorel.uboayecosmetic.model

/**
 * The about text comes as HTML under the key about.
 */
data class About(val about: String)
