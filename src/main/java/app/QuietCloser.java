/*
 * Closes a possibly null Closeable and discards any IOException, so callers need no try block.
 */
package app;

import java.io.IOException;
import java.io.Closeable;

public final class QuietCloser
{
	public static void closeQuietly(Closeable closeable)
	{
		if (closeable != null)
		{
			try
			{
				closeable.close();
			}
			catch (IOException e)
			{
			}
		}
	}
}
