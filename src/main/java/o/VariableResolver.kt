/*
 * Declares a resolver mapping a file name and ResolverParams to ContextAware.
 */
package o

interface VariableResolver {

    fun resolve(fileName: String, params: ResolverParams): ContextAware

}
