/*
 * Carries one home slider image and the product it opens; display_order sets its place in the
 * slider. Every field is nullable and defaults to null.
 */
package com.valtanix.myrealme.data.model.response

data class SliderImage(
   val id: String?=null,
   val image_url: String?=null,
   val display_order: Int?=null
)
