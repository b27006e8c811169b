/*
 * Single-method contract mapping a channel id to a set of names.
 */
package app;

import java.util.Set;

public interface NameLookup
{
	public Set<String> lookup(String channelId);
}
