/*
 * Supplies a primary and a secondary MMKV recovery strategy plus an enabled switch.
 */
package o;

import com.tencent.mmkv.MMKVRecoverStrategic;

public interface RecoverStrategyProvider {
    MMKVRecoverStrategic getPrimary();

    MMKVRecoverStrategic getSecondary();

    boolean isEnabled();
}
