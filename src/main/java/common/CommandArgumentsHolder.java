/*
 * Static access to command arguments: returns the shared DefaultCommandArguments instance, or a
 * new CommandArguments.Builder for callers building their own.
 */
package common;

import com.android.tools.r8.annotations.SynthesizedClassV2;

@SynthesizedClassV2(kind = 7, versionHash = "5e5398f0546d1d7afd62641edb14d82894f11ddc41bce363a0c8d0dac82c9c5a")
public final class CommandArgumentsHolder {
    public static final CommandArguments getDefaultArguments() {
        return DefaultCommandArguments.INSTANCE;
    }

    public static final CommandArguments.Builder createBuilder() {
        return new CommandArguments.Builder((byte) 0);
    }
}
