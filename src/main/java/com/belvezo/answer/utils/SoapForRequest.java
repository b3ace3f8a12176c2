/*
 * Calls a SOAP 1.2 method with string parameters through ksoap2 and returns the response as text,
 * or null.
 */
package com.belvezo.answer.utils;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import org.apache.http.client.HttpResponseException;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class SoapForRequest {

	/**
	 * Each map entry becomes a property named by its key, and the call is made in .NET mode with a
	 * null SOAP action. An IOException returns null at once. An HTTP or XML parse error is logged
	 * and the response is still read. A SOAP fault or an empty response also yields null.
	 */
	public static String SoapRequst(String mothod, Map<String, String> param) {
		SoapObject request = new SoapObject("NameSpace", mothod);
		Set<String> keySet = param.keySet();
		for (String s : keySet) {
			String value = param.get(s);
			request.addProperty(s, value);
		}
		String result = null;
		SoapSerializationEnvelope env = new SoapSerializationEnvelope(
				SoapEnvelope.VER12);
		env.bodyOut = request;
		env.dotNet = true;
		HttpTransportSE ht = new HttpTransportSE("http://passport.example/?");
		try {
			ht.call(null, env);
		} catch (HttpResponseException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
			return result;
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}
		SoapPrimitive response;
		try {
			response = (SoapPrimitive) env.getResponse();
			if (response != null) {
				result = response.toString();
			}
		} catch (SoapFault e) {
			e.printStackTrace();
		}
		return result;
	}

}
