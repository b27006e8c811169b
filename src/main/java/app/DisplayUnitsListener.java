package app;

import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnit;

import java.util.ArrayList;

/**
 * Implement this to receive display units once they have been loaded.
 */
public interface DisplayUnitsListener {
    /**
     * Called with the loaded display units.
     *
     * @param displayUnits ArrayList of {@link CleverTapDisplayUnit} objects
     */
    void onDisplayUnitsLoaded(ArrayList<CleverTapDisplayUnit> displayUnits);

}
