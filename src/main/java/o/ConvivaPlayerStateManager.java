/*
 * Subclass of the Conviva SDK's PlayerStateManager that only passes a player session to its
 * superclass.
 */
package o;

import com.conviva.sdk.PlayerStateManager;

public class ConvivaPlayerStateManager extends PlayerStateManager
{
    public ConvivaPlayerStateManager(final PlayerSession playerSession) {
        super(playerSession);
    }
}
