/*
 * Sends a request whose optional body is a JSONObject and turns the reply into a JSONObject. The
 * constructors pass the body to JsonRequest as a string. parseNetworkResponse decodes the bytes
 * with the charset from the headers, falling back to utf-8, and parses them. It pairs the result
 * with cache metadata taken from the same response. A decode or parse error comes back as a
 * ParseFailure response rather than being thrown.
 */
package app.network;

import http.Cache;
import http.ParseFailure;
import http.RawNetworkResponse;
import http.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectRequest extends JsonRequest<JSONObject> {
    public JsonObjectRequest(int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest == null ? null : jsonRequest.toString(), listener, errorListener);
    }

    public JsonObjectRequest(String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // With no body the method code is 0, and with a body it is 1.
        this(jsonRequest == null ? 0 : 1, url, jsonRequest, listener, errorListener);
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(RawNetworkResponse response) {
        try {
            String str = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            JSONObject job = new JSONObject(str);
            Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(response);
            return new Response<JSONObject>(job, entry);
        } catch (UnsupportedEncodingException e) {
            ParseFailure error = new ParseFailure(e);
            return new Response<JSONObject>(error);

        } catch (JSONException e) {
            ParseFailure error = new ParseFailure(e);
            return new Response<JSONObject>(error);
        }

    }
}
