package com.app.dream11.dream11;

import o.getEmojiCharArray;

// Error handler that ignores every error it receives.
class NoOpErrorConsumer implements getEmojiCharArray {
    /**
     * Nothing is thrown, so each error stops here.
     */
    @Override
    public void accept(Object error) throws Exception {
    }
}
