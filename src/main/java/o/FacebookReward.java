/*
 * Reward item that always reports an amount of one and a constant type.
 */
package o;

import com.google.android.gms.ads.rewarded.RewardItem;

public class FacebookReward implements RewardItem {
    @Override
    public int getAmount() {
        return 1;
    }

    @Override
    public String getType() {
        return "";
    }
}
