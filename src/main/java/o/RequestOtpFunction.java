/*
 * Binds a helper and a name at construction. apply ignores its task argument and returns whatever
 * the helper's Instrument call gives for that name.
 */
package o;

public final class RequestOtpFunction implements MetadataRepo {
    public final MenuDialogHelper helper;
    public final String name;

    public RequestOtpFunction(MenuDialogHelper helper, String name) {
        this.helper = helper;
        this.name = name;
    }

    @Override
    public final Object apply(Object task) throws Exception {
        return this.helper.Instrument(this.name);
    }
}
