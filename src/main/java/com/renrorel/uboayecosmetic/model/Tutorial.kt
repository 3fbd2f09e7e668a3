package com.renrorel.uboayecosmetic.model

/**
 * A video tutorial: name, cover photo and video file name.
 */
data class Tutorial(val name: String, val photo: String?, val video: String)
