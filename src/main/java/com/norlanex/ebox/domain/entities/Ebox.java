/*
 * Represents one connected device with its identity, network address, system info and UI-selected
 * measure state. getIp picks the address to talk to: the device's own IP normally, or the shared
 * EboxApplication.cmIp when it is reached through the CM with a registration code and a confirmed
 * CM connection. Equality and hashing by Object follow that effective address, while the
 * Ebox-typed equals overload compares serials. updateEboxSystemInfo refreshes the info fields from
 * a parsed info response.
 */
package com.norlanex.ebox.domain.entities;

import com.norlanex.ebox.EboxApplication;
import com.norlanex.ebox.domain.entities.json.ebox.input.EBoxInfoJson;
import com.norlanex.ebox.domain.entities.measure.MeasureRow;
import com.norlanex.ebox.domain.event.measure.MeasureListEvent;
import com.norlanex.ebox.util.StringUtils;

public class Ebox {
    private String apiVersion;
    private String bastidor;
    private String batteryLevel;
    private String connectionDate;
    private boolean isConnectedThrougCM;
    private boolean isCorrectlyConnectedToCM;
    protected MeasureListEvent lastMeasureListEvent;
    private String model;
    private String registerCode;
    private String sdFree;
    private MeasureRow selectedMeasureRow;
    private String serial;
    private String serviceName;
    private String name;
    private String ip;

    public Ebox() {
    }

    public Ebox(String name) {
        this.name = name;
    }

    public Ebox(String name, String ip, String serial) {
        this.name = name;
        this.ip = ip;
        this.serial = serial;
    }

    public Ebox(String name, String ip, String serial, String model) {
        this.name = name;
        this.ip = ip;
        this.serial = serial;
        this.model = model;
    }

    /**
     * Overload picked at compile time when the argument's static type is Ebox; it compares serial
     * strings and ignores addresses, so two devices at the same IP with different serials differ
     * here but match in equals(Object).
     */
    public boolean equals(Ebox ebox) {
        return ebox.getSerial().compareTo(this.serial) == 0;
    }

    public String getApiVersion() {
        return this.apiVersion;
    }

    public String getBastidor() {
        return this.bastidor;
    }

    public String getBatteryLevel() {
        return this.batteryLevel;
    }

    public String getConnectionDate() {
        return this.connectionDate;
    }

    /**
     * Always the device's own stored address, unlike getIp which may substitute the CM address.
     */
    public String getEboxIp() {
        return this.ip;
    }

    public String getIp() {
        // Falls back to the own IP if any of the four conditions fails; for example, connected
        // through the CM with a code set but not yet correctly connected still returns the own IP.
        if (!this.isConnectedThrougCM || this.registerCode == null || this.registerCode.isEmpty() || !this.isCorrectlyConnectedToCM) {
            return this.ip;
        }
        return EboxApplication.cmIp;
    }

    public boolean getIsConnectedThrougCM() {
        return this.isConnectedThrougCM;
    }

    public MeasureListEvent getLastMeasureListEvent() {
        return this.lastMeasureListEvent;
    }

    public String getModel() {
        return this.model;
    }

    public String getName() {
        return this.name;
    }

    public String getRegisterCode() {
        return this.registerCode;
    }

    public String getSdFree() {
        return this.sdFree;
    }

    public MeasureRow getSelectedMeasureRow() {
        return this.selectedMeasureRow;
    }

    public String getSerial() {
        return this.serial;
    }

    public String getServiceName() {
        return this.serviceName;
    }

    public boolean isCorrectlyConnectedToCM() {
        return this.isCorrectlyConnectedToCM;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public void setBastidor(String bastidor) {
        this.bastidor = bastidor;
    }

    public void setBatteryLevel(String batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public void setConnectionDate(String connectionDate) {
        this.connectionDate = connectionDate;
    }

    /**
     * Unboxes the Boolean into a primitive field, so a null argument throws NullPointerException;
     * the same holds for setIsConnectedThrougCM.
     */
    public void setCorrectlyConnectedToCM(Boolean isCorrectlyConnectedToCM) {
        this.isCorrectlyConnectedToCM = isCorrectlyConnectedToCM;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setIsConnectedThrougCM(Boolean isConnectedToCM) {
        this.isConnectedThrougCM = isConnectedToCM;
    }

    public void setLastMeasureListEvent(MeasureListEvent lastMeasureListEvent) {
        this.lastMeasureListEvent = lastMeasureListEvent;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRegisterCode(String registerCode) {
        this.registerCode = registerCode;
    }

    public void setSdFree(String sdFree) {
        this.sdFree = sdFree;
    }

    public void setSelectedMeasureRow(MeasureRow selectedMeasureRow) {
        this.selectedMeasureRow = selectedMeasureRow;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void updateEboxSystemInfo(EBoxInfoJson.DataEntity data) {
        if (data != null && data.getEboxInfo() != null) {
            // Each field whose source value StringUtils.isEmpty reports as empty is stored as an
            // empty string, so earlier values are overwritten rather than kept.
            String str = "";
            setBastidor(!StringUtils.isEmpty(data.getEboxInfo().getBastidor()) ? data.getEboxInfo().getBastidor() : str);
            setBatteryLevel(!StringUtils.isEmpty(data.getEboxInfo().getBatteryLevel()) ? data.getEboxInfo().getBatteryLevel() : str);
            setModel(!StringUtils.isEmpty(data.getEboxInfo().getModel()) ? data.getEboxInfo().getModel() : str);
            setSdFree(!StringUtils.isEmpty(data.getEboxInfo().getSd1Free()) ? data.getEboxInfo().getSd1Free() : str);
            if (!StringUtils.isEmpty(data.getEboxInfo().getSerialNumber())) {
                str = data.getEboxInfo().getSerialNumber();
            }
            // Serial is replaced whenever the info block is present, even by an empty string,
            // which also changes the result of the Ebox-typed equals.
            setSerial(str);
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Requires both effective addresses to be non-null and equal strings.
        if ((obj instanceof Ebox) && ((Ebox) obj).getIp() != null && getIp() != null && ((Ebox) obj).getIp().equals(getIp())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Derived from the same effective address as equals, so changing ip, registerCode or the
        // CM flags while the object sits in a hash set or serves as a map key changes its hash.
        String effectiveIp = getIp();
        return effectiveIp != null ? effectiveIp.hashCode() : 0;
    }
}
