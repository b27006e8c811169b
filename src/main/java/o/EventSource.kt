/*
 * Event source type that combines type operations over type applications with error operations on
 * E.
 */
package o

interface EventSource<E> :
    TypeOperations<TypeApplication<out Any, out E>>,
    ErrorOperations<E>
