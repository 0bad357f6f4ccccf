package com.norlanex.ebox.repository;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ConnectionManagerURLBuilder {
    protected String scheme;
    protected String host;
    protected String port;
    protected String path;
    protected String apiVersion;
    List<String> segments = new ArrayList<>();

    public ConnectionManagerURLBuilder(String scheme,String host, String port,String path) {
        this.scheme = scheme;
        this.host = host;
        this.port = port;
        this.path = path;
        // The API version is fixed here and this class offers no way to change it.
        this.apiVersion = "v1";
    }

    public ConnectionManagerURLBuilder addDiscovery() {
        segments.add("discovery");
        return this;
    }


    public String build() {
        StringBuilder builder = new StringBuilder();
        builder.append(scheme).append("://").append(host).
               append(port.equals("") ? "" : ':').append(port).append("/");
        if(!TextUtils.isEmpty(path)) {
            builder.append(path).append('/');
        }
        builder.append("rest");
        builder.append('/').append(apiVersion);
        // Segments are not cleared by this class, so calling addDiscovery twice yields
        // ".../discovery/discovery".
        for(String segment: segments) {
            builder.append('/').append(segment);
        }
        builder.toString();
        return builder.toString();
    }

}
