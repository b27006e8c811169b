package com.app.dream11.dream11;

import io.reactivex.functions.Consumer;

// Error handler that ignores every error it receives.
class NoOpErrorConsumer implements Consumer {
    /**
     * Nothing is thrown, so each error stops here.
     */
    @Override
    public void accept(Object error) throws Exception {
    }
}
