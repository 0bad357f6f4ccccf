package com.norlanex.ebox.repository;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class MyEBOXURLBuilder {

    ////////////////////////////////////////////////////////////////////////////////
    // Attributes                                                                ///
    ////////////////////////////////////////////////////////////////////////////////

    /**
     * Host of the REST API.
     */
    protected String host;
    /**
     * Port of the REST API.
     */
    protected String port;
    /**
     * Protocol of the REST API.
     */
    protected String protocol;
    /**
     * Context of the REST API.
     */
    protected String context;
    /**
     * Version of the REST API.
     */
    protected String version;
    /**
     * Segments that compose the URL.
     */
    List<String> segments;

    ////////////////////////////////////////////////////////////////////////////////
    // Constructors                                                              ///
    ////////////////////////////////////////////////////////////////////////////////


    public MyEBOXURLBuilder(String protocol, String host, String port, String context) {
        // The segments list is package-visible and is not reset by build(). Every add call extends
        // the path of the next URL until clear() empties the list.
        this.segments =  new ArrayList<String>();

        this.host = host;
        this.port = port;
        this.protocol = protocol;
        this.context = context;
        // The API version is fixed at v1 and can't be set through the constructor.
        this.version = "v1";
    }

    ////////////////////////////////////////////////////////////////////////////////
    // Public and Protected Methods                                              ///
    ////////////////////////////////////////////////////////////////////////////////

    public MyEBOXURLBuilder addEBox() {
        segments.add("eBox");
        return this;
    }

    public MyEBOXURLBuilder addFirmware() {
        segments.add("firmware");
        return this;
    }

    public MyEBOXURLBuilder addInfo() {
        segments.add("info");
        return this;
    }

    public MyEBOXURLBuilder addLoadAll() {
        segments.add("loadall");
        return this;
    }

    public MyEBOXURLBuilder addUser() {
        segments.add("user");
        return this;
    }

    public MyEBOXURLBuilder addValidate() {
        segments.add("validate");
        return this;
    }

    public String build() {
        StringBuilder builder = new StringBuilder();
        builder.append(protocol);
        builder.append("://");
        builder.append(host);
        // An empty port adds no colon. A null port throws NullPointerException on equals. The
        // ternary mixes a char and a String, so its value is appended as an Object, giving either
        // ":" or nothing.
        builder.append(!port.equals("") ? ':' : "");
        builder.append(port);
        builder.append("/");
        if (!TextUtils.isEmpty(context)) {
            builder.append(context);
            builder.append('/');
        }
        builder.append("rest");
        builder.append('/');
        builder.append(version);

        // Segments are joined in the order they were added, each with a leading slash.
        for (String segment : segments) {
            builder.append('/');
            builder.append(segment);
        }

        String test = builder.toString();
        return builder.toString();
    }

    /**
     * This must run between requests, because build() leaves the segments in place for the next
     * URL.
     */
    public void clear() {
        segments.clear();
    }
}
