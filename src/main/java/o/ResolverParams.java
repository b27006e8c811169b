package o;

/**
 * The parameters VariableResolver.resolve takes beside the file name. No file reads its fields, so
 * none is declared.
 */
public class ResolverParams {
}
