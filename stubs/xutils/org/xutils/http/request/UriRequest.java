// Stand-in for xUtils 3 (org.xutils), which is not served: a small working replacement on OkHttp 3.
package org.xutils.http.request;

/** The request that was answered: its address and HTTP status. */
public class UriRequest {
    private final String requestUri;
    private final int responseCode;

    public UriRequest(String requestUri, int responseCode) {
        this.requestUri = requestUri;
        this.responseCode = responseCode;
    }

    public String getRequestUri() {
        return requestUri;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
