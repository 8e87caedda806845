// Stand-in for lidroid xUtils 2's RequestParams (not served by any registry): headers and body of one request.
package com.lidroid.xutils.http;

import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.Consts;
import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.message.BasicNameValuePair;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RequestParams {

    private final List<NameValuePair> headers = new ArrayList<NameValuePair>();
    private final List<NameValuePair> bodyParams = new ArrayList<NameValuePair>();
    private final Map<String, File> fileParams = new LinkedHashMap<String, File>();
    private HttpEntity bodyEntity;

    public void addHeader(String name, String value) {
        headers.add(new BasicNameValuePair(name, value));
    }

    public void addBodyParameter(String name, String value) {
        bodyParams.add(new BasicNameValuePair(name, value));
    }

    public void addBodyParameter(String name, File file) {
        fileParams.put(name, file);
    }

    public void setBodyEntity(HttpEntity bodyEntity) {
        this.bodyEntity = bodyEntity;
    }

    /** Puts the headers and the body (the entity, a file upload as multipart, or a form) on the request. */
    public void applyTo(HttpRequest request) throws IOException {
        for (NameValuePair header : headers) {
            request.addHeader(header.getName(), header.getValue());
        }
        if (bodyEntity != null) {
            request.setEntity(bodyEntity);
        } else if (!fileParams.isEmpty()) {
            MultipartEntityBuilder multipart = MultipartEntityBuilder.create();
            for (NameValuePair p : bodyParams) {
                multipart.addTextBody(p.getName(), p.getValue(), ContentType.create("text/plain", Consts.UTF_8));
            }
            for (Map.Entry<String, File> f : fileParams.entrySet()) {
                multipart.addBinaryBody(f.getKey(), f.getValue());
            }
            request.setEntity(multipart.build());
        } else if (!bodyParams.isEmpty()) {
            request.setEntity(new UrlEncodedFormEntity(bodyParams, "UTF-8"));
        }
    }
}
