/*
 * Callback that receives the text of an incoming SMS message.
 */
package com.ixrinor.service;

public interface SmsListener{
    public void onMessageRecieved(String message);
}
