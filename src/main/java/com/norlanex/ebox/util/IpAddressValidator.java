package com.norlanex.ebox.util;

import java.util.regex.Pattern;

/** Accepts a dotted IPv4 address: four decimal octets, each 0-255. */
public class IpAddressValidator {
    private static final String OCTET = "(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)";
    private static final Pattern PATTERN = Pattern.compile(OCTET + "(\\." + OCTET + "){3}");

    public boolean isValid(String ip) {
        return ip != null && PATTERN.matcher(ip).matches();
    }
}
