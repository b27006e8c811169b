/*
 * Walks the entries of a SavedStateHandle by position. The entry count is captured once in the
 * constructor. nextIndex hands out 0 through size - 1 and then -1. Element names are decimal index
 * strings, and InstrumentAction parses a tag back to an int to look up the entry.
 */
package o;

final class ViewModelLazy extends distinctUntilChanged {
    private final SavedStateHandle handle;
    private int index;
    private final int size;

    public ViewModelLazy(validateValue json, SavedStateHandle savedStateHandle) {
        super(json, (setSavedStateProvider) savedStateHandle, (byte) 0);
        ExpressionChecks.InstrumentAction(json, "json");
        ExpressionChecks.InstrumentAction(savedStateHandle, "value");
        this.handle = savedStateHandle;
        // The size is a snapshot taken here, so entries added to the handle later are never
        // visited.
        this.size = onXdkEvent().size();
        // Starting at -1 makes the first nextIndex call return 0.
        this.index = -1;
    }

    @Override
    public setSavedStateProvider getSignupData() {
        return (setSavedStateProvider) onXdkEvent();
    }

    public SavedStateHandle onXdkEvent() {
        return this.handle;
    }

    @Override
    protected setSavedStateProvider InstrumentAction(String tag) {
        ExpressionChecks.InstrumentAction((Object) tag, "tag");
        // Integer.parseInt throws NumberFormatException for a tag that is not a decimal integer,
        // such as one not produced by toString below.
        return onXdkEvent().valueOf(Integer.parseInt(tag));
    }

    @Override
    public int nextIndex(createGeneratedAdapter descriptor) {
        ExpressionChecks.InstrumentAction(descriptor, "descriptor");
        int next = this.index;
        // With size 3, successive calls return 0, 1, 2 and then -1 on every later call; with size
        // 0, the first call already returns -1.
        if (next < this.size - 1) {
            next++;
            this.index = next;
            return next;
        }
        return -1;
    }

    @Override
    protected String toString(createGeneratedAdapter desc, int elementIndex) {
        ExpressionChecks.InstrumentAction(desc, "desc");
        // Names are plain decimal indices, such as "2" for index 2, which InstrumentAction can
        // parse back.
        return String.valueOf(elementIndex);
    }
}
