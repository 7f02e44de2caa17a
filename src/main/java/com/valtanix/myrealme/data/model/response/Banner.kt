/*
 * Carries the home screen's outlet banner; every field is nullable and defaults to null.
 */
package com.valtanix.myrealme.data.model.response

data class Banner(
   val id: String?=null,
   val image_url: String?=null,
   val title: String?=null
)
