/*
 * Event configuration with an enabled flag; newEvents defaults to null when omitted.
 */
package com.app.dream11.model

data class EventConfig(

  val isEnabled: Boolean,
  val newEvents: NewEvents? = null
)
