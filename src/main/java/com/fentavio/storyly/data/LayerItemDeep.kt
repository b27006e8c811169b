package com.fentavio.storyly.data

import o.LayerItemAction

/** A layer action that opens a deep link: its value is handed to the host as it is. */
class LayerItemDeep(val value: String?) : LayerItemAction()
