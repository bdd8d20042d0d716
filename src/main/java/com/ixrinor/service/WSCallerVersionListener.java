/*
 * Callback that passes a single boolean status back from a web-service call.
 */
package com.ixrinor.service;

public interface WSCallerVersionListener {
    void onGetResponse(boolean status);
}
