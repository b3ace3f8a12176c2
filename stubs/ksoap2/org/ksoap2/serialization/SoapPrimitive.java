// Stand-in for ksoap2-android (org.ksoap2), which is not served: a small working replacement that sends a SOAP envelope over HTTP (OkHttp) and reads the answer.
package org.ksoap2.serialization;

/** A simple value in the answer. */
public class SoapPrimitive {
    private final String value;

    public SoapPrimitive(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
