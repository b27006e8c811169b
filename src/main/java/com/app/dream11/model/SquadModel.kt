/*
 * Holds a squad's numeric id, short name and an optional flag value.
 */
package com.app.dream11.model

data class SquadModel(val id: Int, val shortName: String, val flag: String?)
