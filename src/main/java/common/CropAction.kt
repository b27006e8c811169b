package common

/** The crop screen's "action" property: what the user did to the image (crop, rotate, both, none). */
class CropAction(val value: String)
