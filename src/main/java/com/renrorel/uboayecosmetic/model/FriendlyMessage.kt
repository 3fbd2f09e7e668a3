/*
 * Chat message record; every property is nullable and defaults to null, giving a no-argument
 * constructor.
 */
package com.renrorel.uboayecosmetic.model

data class FriendlyMessage(
        var id: String? = null,
        var message: String? = null,
        var imagelist: List<ImageMessage>?= null,
        var isseen: Boolean? = null,
        var chatId: String? = null,
        var name: String? = null,
        var adminName: String? = null)
