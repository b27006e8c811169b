package com.instabug.apm.uitrace;

/**
 * Watches the screen's frames while a UI trace runs.
 */
public interface FrameMonitor {

    void start();

    void stop();
}
