/*
 * Holds an integration's nullable name, enable flag and property list.
 */
package com.app.dream11.model

data class Integrations(val name: String?, val enable: Boolean?, val properties: List<Properties>?)
