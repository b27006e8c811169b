package com.dream.sports.pluggermodule.db

/** The events database of one plugin, by the plugin's name. */
data class Container(val name: String)
