/*
 * Holds registration state (an identifier, a token, a handle, two pending intents and two flags)
 * in an androidx ViewModel, so the values outlive configuration changes of the screen that reads
 * them. It has no logic: the fields are public, and each getter or setter reads or writes exactly
 * one field, so callers may also bypass the accessors.
 */
package o;

import android.app.PendingIntent;

import androidx.lifecycle.ViewModel;

import registration.RegistrationHandle;

public class RegistrationViewModel extends ViewModel {

    /**
     * Both flags start false; the string, handle and intent fields start null until set.
     */
    public boolean flagB = false;
    public boolean flagA = false;
    public String identifier;
    public String token;
    public RegistrationHandle handle;
    public PendingIntent primaryIntent;
    public PendingIntent secondaryIntent;

    public String getToken() {
        return token;
    }

    public boolean isFlagA() {
        return flagA;
    }

    public String getIdentifier() {
        return identifier;
    }

    public PendingIntent getSecondaryIntent() {
        return secondaryIntent;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public boolean isFlagB() {
        return flagB;
    }

    public RegistrationHandle getHandle() {
        return handle;
    }

    public PendingIntent getPrimaryIntent() {
        return primaryIntent;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setSecondaryIntent(PendingIntent secondaryIntent) {
        this.secondaryIntent = secondaryIntent;
    }

    public void setPrimaryIntent(PendingIntent primaryIntent) {
        this.primaryIntent = primaryIntent;
    }

    public void setFlagA(boolean flagA) {
        this.flagA = flagA;
    }

    public void setFlagB(boolean flagB) {
        this.flagB = flagB;
    }

    public void setHandle(RegistrationHandle handle) {
        this.handle = handle;
    }
}
