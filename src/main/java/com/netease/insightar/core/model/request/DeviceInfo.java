/*
 * Device description made of brand, device, model, system and ROM strings, all supplied by the
 * caller at construction and changeable through setters.
 */
package com.netease.insightar.core.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * 设备信息
 */
public class DeviceInfo {
    @SerializedName("brand")
    private String brand;

    @SerializedName("device")
    private String device;

    @SerializedName("model")
    private String model;

    @SerializedName("system")
    private String system;

    @SerializedName("rom")
    private String rom;

    /**
     * Parameter order is brand, device, model, system, rom. All are Strings, so swapping two of
     * them compiles without warning.
     */
    public DeviceInfo(String brand, String device, String model, String system, String rom) {
        this.brand = brand;
        this.device = device;
        this.model = model;
        this.system = system;
        this.rom = rom;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getSystem() {
        return system;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public String getRom() {
        return rom;
    }

    public void setRom(String rom) {
        this.rom = rom;
    }

    /**
     * Builds plain text with one "Label: value" line per field, separated by " \n"; a null field
     * prints as "null". This is text, not JSON like the request classes produce.
     */
    @Override
    public String toString() {
        return "Brand: " + brand + " \n" +
                "Device: " + device + " \n" +
                "Model: " + model + " \n" +
                "System: " + system + " \n" +
                "ROM: " + rom;
    }
}
