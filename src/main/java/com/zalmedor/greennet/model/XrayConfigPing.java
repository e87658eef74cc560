package com.zalmedor.greennet.model;

/**
 * One tracked config with its name, config text, guid and last ping, read by ServerPinger. A ping
 * of 0 means no reply yet, -1 marks a rejected config and a positive value is a measurement.
 */
public class XrayConfigPing   {
    String name;
    long ping;
    String config;
    String guid;
    public XrayConfigPing(String name, String config, String guid) {
        this.name = name;
        this.config = config;
        this.guid = guid;
    }

    public String getConfig() {
        return this.config;
    }

    public String getName() {
        return this.name;
    }

    public Long getPing() {
        return ping;
    }

    public void setPing(Long ping) {
        this.ping = ping;
    }
}
