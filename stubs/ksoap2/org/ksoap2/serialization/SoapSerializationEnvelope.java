// Stand-in for ksoap2-android (org.ksoap2), which is not served: a small working replacement that sends a SOAP envelope over HTTP (OkHttp) and reads the answer.
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;

import java.util.Map;

/** Writes the outgoing call as XML; getResponse() gives the first value of the answer or throws its fault. */
public class SoapSerializationEnvelope extends SoapEnvelope {
    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    /** The whole envelope as XML text. */
    public String toXml() {
        SoapObject call = (SoapObject) bodyOut;
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
                .append("<soap:Envelope xmlns:soap=\"").append(namespace()).append("\"><soap:Body>")
                .append("<method name=\"").append(escape(call.getName())).append("\" xmlns=\"")
                .append(escape(call.getNamespace())).append("\">");
        for (Map.Entry<String, Object> p : call.getProperties().entrySet()) {
            xml.append('<').append(p.getKey()).append('>')
                    .append(escape(String.valueOf(p.getValue()))).append("</").append(p.getKey()).append('>');
        }
        return xml.append("</method></soap:Body></soap:Envelope>").toString();
    }

    public Object getResponse() throws SoapFault {
        if (bodyIn instanceof SoapFault) {
            throw (SoapFault) bodyIn;
        }
        return bodyIn;
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
