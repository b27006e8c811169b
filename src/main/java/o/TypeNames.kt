package o

import java.lang.reflect.Type

/** Returns a readable name for [type]; array classes get the name of their innermost component type followed by brackets. */
fun typeToString(type: Type): String {
  return describeType(type)
}

private fun describeType(type: Type): String {
  return if (type is Class<*> && type.isArray) {
    // Walks down through the component types of the array class.
    val componentTypes = generateSequence(type, Class<*>::getComponentType)
    componentTypes.last().name + "[]".repeat(componentTypes.count() - 1)
  } else if (type is Class<*>) {
    type.name
  } else {
    type.toString()
  }
}
