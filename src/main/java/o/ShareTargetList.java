/*
 * Share target list whose InstrumentAction reads the PT_BG entry from the inherited values map and
 * converts it with loadAnimation.InstrumentAction.
 */
package o;

import java.util.List;
import java.util.Map;

public final class ShareTargetList extends CardViewBaseImpl {
    public ShareTargetList(Map<String, ? extends ShareTarget<? extends Object>> keys) {
        super(keys);
        ExpressionChecks.InstrumentAction(keys, "keys");
    }

    @Override
    public List<ShareTarget<? extends Object>> InstrumentAction() {
        Object obj = values().get("PT_BG");
        ExpressionChecks.InstrumentAction(obj);
        return loadAnimation.InstrumentAction(obj);
    }
}
