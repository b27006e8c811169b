package com.app.dream11.react

import java.util.HashMap
import com.google.gson.reflect.TypeToken

/**
 * Fixes TypeToken's type argument to HashMap<String?, Any?> for map-shaped params.
 */
class ParamsTypeToken : TypeToken<HashMap<String?, Any?>>()
