/*
 * Describes one event with its name, enabled flag and integrations, all nullable.
 */
package com.app.dream11.model

data class Events(val eventName: String?, val enabled:Boolean?,val integrations:List<Integrations>?)
