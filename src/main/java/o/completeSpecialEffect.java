package o;

final class completeSpecialEffect implements startAnimations {
    completeSpecialEffect() {
    }

    @Override // o.startAnimations
    public void accept(Object obj) throws Exception {
        // A non-Throwable argument throws ClassCastException here.
        handleError((Throwable) obj);
    }

    public static void handleError(Throwable e) {
        requireArguments.InstrumentAction(e);
    }
}
