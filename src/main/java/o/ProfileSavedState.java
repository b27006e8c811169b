/*
 * Region state passed a fixed value of 1, whose boolean check always answers false.
 */
package o;

class ProfileSavedState extends BaseRegionState implements BooleanProvider {
    ProfileSavedState(RegionData region) {
        super(region, 1);
    }

    @Override
    public boolean invoke() {
        return false;
    }
}
