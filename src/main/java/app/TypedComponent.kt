/*
 * Joins three element interfaces and exposes mappers that call MappedElements.of and
 * MappedElements.from.
 */
package app

interface TypedComponent : TypedElement<Any?>, Element, Component {

  companion object {

    val ofElement: ElementMapper = ElementMapper { value -> MappedElements.of(value) }

    val fromElement: ElementMapper = ElementMapper { value -> MappedElements.from(value) }
  }
}
