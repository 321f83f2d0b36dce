/*
 * Holds the single exit event; AdTest expects the base channel never to call it.
 */
package com.zw.fuse.callback;

public interface ExitCallback {
    void onExit();
}
