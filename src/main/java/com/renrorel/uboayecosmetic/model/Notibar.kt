/*
 * Two required non-null strings with no defaults; both must be supplied.
 */
package com.renrorel.uboayecosmetic.model

data class Notibar(val about: String,
                   val status: String)
