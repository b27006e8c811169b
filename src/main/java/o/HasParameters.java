/*
 * Marks types that can supply a ParameterSet through getParameters.
 */
package o;

public interface HasParameters
{
	ParameterSet getParameters();
}
