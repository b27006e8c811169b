/*
 * Handles a named element from either Bundle action extras or a processed deeplink URL, returning
 * a boolean.
 */
package o;

import android.content.Context;
import android.os.Bundle;

public interface ActionHandler
{
    boolean handle(Context context,
                   Bundle actionExtras,
                   String toBeProcessedElementName);

    boolean handle(Context context,
                   String processedDeeplinkUrl,
                   String toBeProcessedElementName);
}
