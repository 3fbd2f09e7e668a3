package com.renrorel.uboayecosmetic.model

/**
 * One question of the FAQ screen with its answer.
 */
data class Faq(val question: String, val answer: String)
