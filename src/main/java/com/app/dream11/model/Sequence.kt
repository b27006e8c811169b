/*
 * Names a section, gives its position and lists its SequenceInfo options.
 */
package com.app.dream11.model

data class Sequence(val sectionName: String, val sectionPosition: Int, val options: List<SequenceInfo>)
