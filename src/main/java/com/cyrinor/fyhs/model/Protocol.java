/*
 * Model holding one string, the registration protocol text, which is null until setRegProtocol
 * stores it.
 */
package com.cyrinor.fyhs.model;

/**
 * 注册协议
 */
public class Protocol extends BaseModel {

    private String regProtocol;

    public String getRegProtocol() {
        return regProtocol;
    }

    public void setRegProtocol(String regProtocol) {
        this.regProtocol = regProtocol;
    }
}
