/*
 * Value source type that combines value operations over Any with the base operations.
 */
package o

interface ValueSource : ValueOperations<Any>, BaseOperations
