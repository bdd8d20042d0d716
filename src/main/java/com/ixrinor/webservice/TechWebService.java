package com.ixrinor.webservice;

import java.util.ArrayList;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class TechWebService {
    private static String URL           =   Config.URL_WEBSERVICES;
    private static String NAMESPACE     =   "http://tempuri.org/";
    private static String SOAP_ACTION   =   NAMESPACE;

    public static SoapObject invokeWebSer(ArrayList<ParameterClass> objParm, String webMethName)
    {
            SoapObject wsRequest = new SoapObject(NAMESPACE, webMethName);

            for(int i = 0; i < objParm.size(); i++)
            {
                PropertyInfo objPropertyInfo = new PropertyInfo();
                objPropertyInfo.setName(objParm.get(i).ParamName);
                objPropertyInfo.setValue(objParm.get(i).ParamValue);
                objPropertyInfo.setType(objParm.get(i).ParamType);
                wsRequest.addProperty(objPropertyInfo);
            }

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
            // dotNet mode makes ksoap2 qualify the parameters with the namespace, which is what
            // ASP.NET services expect.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(wsRequest);

            HttpTransportSE transport = new HttpTransportSE(URL);
            try
            {
                // This call blocks on the network, so it must run off the main thread; on the main
                // thread Android throws, the exception is caught below, and null is returned.
                transport.call(SOAP_ACTION + webMethName, envelope);
                // The cast throws if the response is a primitive value rather than an object; that
                // exception is also caught and turned into null.
                wsRequest = (SoapObject) envelope.getResponse();
            }
            catch (Exception e)
            {
                e.printStackTrace();
                // Network errors, SOAP faults and cast errors all end here, so callers must check
                // for null.
                wsRequest = null;
            }

        // on failure null is returned
        return wsRequest;
    }
}
