package com.app.dream11.react

import java.util.HashMap
import common.TypeHolder

/**
 * Fixes TypeHolder's type argument to HashMap<String?, Any?> for map-shaped params.
 */
class ParamsTypeToken : TypeHolder<HashMap<String?, Any?>>()
