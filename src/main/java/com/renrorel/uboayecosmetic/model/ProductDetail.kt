/*
 * Pairs one product, which may be null, with its similar products.
 */
package com.renrorel.uboayecosmetic.model

data class ProductDetail(
    val product: Product?,
    val similar: List<Product>
)
