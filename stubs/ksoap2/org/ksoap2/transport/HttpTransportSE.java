// Stand-in for ksoap2-android (org.ksoap2), which is not served: a small working replacement that sends a SOAP envelope over HTTP (OkHttp) and reads the answer.
package org.ksoap2.transport;

import org.apache.http.client.HttpResponseException;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Posts the envelope to the address and puts the answer (a value or a fault) into envelope.bodyIn. */
public class HttpTransportSE {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final String url;

    public HttpTransportSE(String url) {
        this.url = url;
    }

    public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
        SoapSerializationEnvelope env = (SoapSerializationEnvelope) envelope;
        String type = env.version == SoapEnvelope.VER12 ? "application/soap+xml; charset=utf-8" : "text/xml; charset=utf-8";
        Request.Builder request = new Request.Builder().url(url)
                .post(RequestBody.create(MediaType.parse(type), env.toXml()));
        if (soapAction != null) {
            request.header("SOAPAction", soapAction);
        }
        try (Response response = CLIENT.newCall(request.build()).execute()) {
            String body = response.body() == null ? "" : response.body().string();
            Matcher fault = Pattern.compile("<(?:\\w+:)?Fault>.*?<(?:\\w+:)?(?:faultstring|Text)[^>]*>(.*?)</", Pattern.DOTALL).matcher(body);
            if (fault.find()) {
                // The fault code is fixed as soap:Server here; the library takes faultcode from
                // the answer itself.
                envelope.bodyIn = new SoapFault("soap:Server", unescape(fault.group(1)));
                return;
            }
            // Keeps only the text two elements under Body, as a SoapPrimitive; the library parses
            // the whole answer into SoapObjects.
            Matcher value = Pattern.compile("<(?:\\w+:)?Body>\\s*<[^>]+>\\s*<[^>]+>(.*?)</", Pattern.DOTALL).matcher(body);
            envelope.bodyIn = value.find() ? new SoapPrimitive(unescape(value.group(1))) : null;
            if (!response.isSuccessful()) {
                throw new HttpResponseException(response.code(), response.message());
            }
        }
    }

    private static String unescape(String s) {
        return s.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&");
    }
}
