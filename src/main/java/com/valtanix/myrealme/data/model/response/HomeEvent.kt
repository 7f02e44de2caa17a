/*
 * Carries one home event; every field is nullable and defaults to null, so callers must handle
 * missing values.
 */
package com.valtanix.myrealme.data.model.response

data class HomeEvent(
   val end_days_and_time: String?=null,
   val id: String?=null,
   val image_url: String?=null,
   val short_desc: String?=null,
   val title: String?=null
)
