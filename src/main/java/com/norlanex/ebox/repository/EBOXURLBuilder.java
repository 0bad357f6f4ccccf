package com.norlanex.ebox.repository;

import com.norlanex.ebox.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

public class EBOXURLBuilder {
    List<String> segments = new ArrayList<>();

    private String host;
    private String scheme;
    private String rootPath;
    private String apiVersion;

    public EBOXURLBuilder(String scheme, String host) {
        this.host = host;
        this.scheme = scheme;
        this.rootPath = "ebox";
        // The version always comes from the current ebox, even when scheme and host come from
        // another ebox, and it is read once here, so a builder keeps the version it started with.
        this.apiVersion = ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getCurrentEbox().getApiVersion();
    }



    public EBOXURLBuilder addAlarm() {
        segments.add("alarm");
        return this;
    }
    public EBOXURLBuilder addBios() {
        segments.add("bios");
        return this;
    }
    public EBOXURLBuilder addCommunication() {
        segments.add("communication");
        return this;
    }
    public EBOXURLBuilder addEvq() {
        segments.add("evq");
        return this;
    }
    public EBOXURLBuilder addFile() {
        segments.add("file");
        return this;
    }
    public EBOXURLBuilder addFirmware() {
        segments.add("firmware");
        return this;
    }
    public EBOXURLBuilder addGraphic() {
        segments.add("graphic");
        return this;
    }
    public EBOXURLBuilder addHarmonic() {
        segments.add("harmonic");
        return this;
    }
    public EBOXURLBuilder addId(Long id) {
        segments.add(""+id);
        return this;
    }
    public EBOXURLBuilder addInput() {
        segments.add("input");
        return this;
    }
    public EBOXURLBuilder addInstallation() {
        segments.add("installation");
        return this;
    }
    public EBOXURLBuilder addMeasure() {
        segments.add("measure");
        return this;
    }
    /**
     * -1 means "no id" and the segment is skipped: addMeasure().addIdIfValid(-1L) yields
     * ".../measure/", while addIdIfValid(7L) yields ".../measure/7/".
     */
    public EBOXURLBuilder addIdIfValid(Long id) {
        if(id != -1) {
            segments.add("" + id);
        }
        return this;
    }
    public EBOXURLBuilder addPhasor() {
        segments.add("phasor");
        return this;
    }
    public EBOXURLBuilder addRms() {
        segments.add("rms");
        return this;
    }
    public EBOXURLBuilder addSetup() {
        segments.add("setup");
        return this;
    }
    public EBOXURLBuilder addSystem() {
        segments.add("system");
        return this;
    }
    public EBOXURLBuilder addWaveform() {
        segments.add("waveform");
        return this;
    }
    public String build() {
        StringBuilder builder = new StringBuilder();
        builder.append(scheme).append("://").append(host).append("/").append(rootPath)
                .append('/').append(apiVersion).append('/');
        for(String segment: segments) {
            builder.append(segment).append('/');
        }
        builder.toString();
        return builder.toString();
    }

    public String buildWithType(String type) {
        StringBuilder builder = new StringBuilder();
        builder.append(scheme).append("://").append(host).append("/").append(rootPath)
                .append('/').append(type).append('/');
        for(String segment: segments) {
            builder.append(segment).append('/');
        }
        builder.toString();
        return builder.toString();
    }

    /**
     * Has the same effect as the segments.clear() the request bases call in their finally blocks.
     */
    public void reset() {
        segments.clear();
    }


}
