package o;

interface IconProvider {
    /**
     * Supplies the DialogPreference used to check certificate chains.
     */
    DialogPreference trustManager();
}
