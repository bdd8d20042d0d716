/* Stand-in for ksoap2, which no registry here serves: writes the SOAP 1.1 request, reads the reply's body. */
package org.ksoap2.serialization;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SoapSerializationEnvelope {
    public static final int VER11 = 110;
    private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    public boolean dotNet;
    public SoapObject bodyOut;
    public SoapObject bodyIn;

    public SoapSerializationEnvelope(int version) {
    }

    public void setOutputSoapObject(SoapObject soapObject) {
        bodyOut = soapObject;
    }

    public Object getResponse() {
        return bodyIn.properties.get(0).value;
    }

    public String write() {
        String xml = "<s:Envelope xmlns:s=\"" + ENV + "\"><s:Body><" + bodyOut.name + " xmlns=\"" + bodyOut.namespace + "\">";
        for (PropertyInfo property : bodyOut.properties) {
            String value = property.value == null ? "" : property.value.toString().replace("&", "&amp;").replace("<", "&lt;");
            xml += "<" + property.name + ">" + value + "</" + property.name + ">";
        }
        return xml + "</" + bodyOut.name + "></s:Body></s:Envelope>";
    }

    public void parse(InputStream in) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Element body = (Element) factory.newDocumentBuilder().parse(in).getElementsByTagNameNS(ENV, "Body").item(0);
        bodyIn = (SoapObject) read(body.getElementsByTagName("*").item(0));
        // A fault throws an IOException from parse here, whereas ksoap2 keeps it as a SoapFault in
        // bodyIn and throws it from getResponse.
        if (bodyIn.name.equals("Fault")) {
            throw new IOException("SOAP fault: " + bodyIn.getProperty("faultstring"));
        }
    }

    private static Object read(Node node) {
        SoapObject soapObject = new SoapObject(node.getNamespaceURI(), node.getLocalName());
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element) {
                PropertyInfo property = new PropertyInfo();
                property.setName(child.getLocalName());
                property.setValue(read(child));
                soapObject.addProperty(property);
            }
        }
        // Leaf elements become plain Strings here; ksoap2 gives SoapPrimitive objects.
        return soapObject.properties.isEmpty() ? node.getTextContent() : soapObject;
    }
}
