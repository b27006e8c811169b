/*
 * Immutable wrapper around a non-null string. Equality and hash code both come from that string
 * alone, so two categories with the same text are interchangeable, for example as map keys.
 */
package app;

public final class ReportCategory
{
	private final String value;
	
	public ReportCategory(String value)
	{
		// The string is checked here, which lets hashCode call value.hashCode directly and equals
		// compare values without guarding against null.
		ParameterChecks.checkNotNullParameter(value, "value");
		this.value = value;
	}
	
	public final String getValue()
	{
		return this.value;
	}
	
	@Override
	public boolean equals(Object other)
	{
		if (this == other)
		{
			return true;
		}
		
		if (!(other instanceof ReportCategory))
		{
			return false;
		}
		
		ReportCategory rs = (ReportCategory) other;
		if (!ParameterChecks.areEqual(value, rs.value))
		{
			return false;
		}
		
		return true;
	}
	
	@Override
	public int hashCode()
	{
		// Matches equals, which compares only value, so equal categories always share a hash.
		return value.hashCode();
	}
	
	@Override
	public String toString()
	{
		return "__Report_Category_String_(value=" + value + ')';
	}
}
