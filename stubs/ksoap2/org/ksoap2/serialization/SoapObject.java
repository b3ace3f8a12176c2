// Stand-in for ksoap2-android (org.ksoap2), which is not served: a small working replacement that sends a SOAP envelope over HTTP (OkHttp) and reads the answer.
package org.ksoap2.serialization;

import java.util.LinkedHashMap;
import java.util.Map;

/** A call: namespace, method name and its properties in order. */
public class SoapObject {
    private final String namespace;
    private final String name;
    private final Map<String, Object> properties = new LinkedHashMap<String, Object>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public SoapObject addProperty(String name, Object value) {
        properties.put(name, value);
        return this;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }
}
