// Stand-in for ksoap2-android (org.ksoap2), which is not served: a small working replacement that sends a SOAP envelope over HTTP (OkHttp) and reads the answer.
package org.ksoap2;

/** A SOAP envelope of version 1.1 or 1.2 with its outgoing body and the body that came back. */
public class SoapEnvelope {
    public static final int VER11 = 110;
    public static final int VER12 = 120;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    public static final String ENV12 = "http://www.w3.org/2003/05/soap-envelope";

    public final int version;
    public Object bodyOut;
    public Object bodyIn;

    public SoapEnvelope(int version) {
        this.version = version;
    }

    public String namespace() {
        return version == VER12 ? ENV12 : ENV;
    }
}
