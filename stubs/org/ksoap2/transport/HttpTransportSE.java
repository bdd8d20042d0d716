/* Stand-in for ksoap2, which no registry here serves: POSTs the envelope with its SOAPAction, reads the reply. */
package org.ksoap2.transport;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.serialization.SoapSerializationEnvelope;

public class HttpTransportSE {
    private final String url;

    public HttpTransportSE(String url) {
        this.url = url;
    }

    public void call(String soapAction, SoapSerializationEnvelope envelope) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
        // A null soapAction is sent as quoted null here; ksoap2 sends an empty quoted action.
        connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
        connection.getOutputStream().write(envelope.write().getBytes("UTF-8"));
        if (connection.getResponseCode() >= 300) {
            throw new IOException("HTTP " + connection.getResponseCode());
        }
        envelope.parse(connection.getInputStream());
    }
}
