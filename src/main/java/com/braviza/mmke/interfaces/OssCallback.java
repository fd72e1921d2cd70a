/*
 * Callback for an asynchronous task that reports integer progress, a result URL on success, or
 * failure.
 */
package com.braviza.mmke.interfaces;

public interface OssCallback {
    void success(String url);

    void failure();
    void progress(int progress);
}
