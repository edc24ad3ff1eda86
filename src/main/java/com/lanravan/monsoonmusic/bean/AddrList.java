/*
 * Holds one delivery address as text fields with getter/setter pairs and no logic. Implementing
 * Serializable lets it travel inside an Intent as a whole.
 */
package com.lanravan.monsoonmusic.bean;

import java.io.Serializable;

/**
 * A delivery address. Serializable: passed in intents under "address".
 */
public class AddrList implements Serializable {
    /**
     * Every field is a String, so Java serialization covers them all. No serialVersionUID is
     * declared, so the runtime derives one from the class, and adding or removing fields changes
     * it.
     */
    private String consigneeId;
    private String consignee;
    /**
     * Stored as given; nothing here limits it to fixed values.
     */
    private String sex;
    private String mobile;
    /**
     * Province, city, district and street address are four separate fields; nothing here joins
     * them into one line.
     */
    private String province;
    private String city;
    private String district;
    private String address;
    /**
     * Text, not a boolean; compare it with equals, which gives false rather than throwing when it
     * is null.
     */
    private String isDefault;

    public String getConsigneeId() {
        return consigneeId;
    }

    public void setConsigneeId(String consigneeId) {
        this.consigneeId = consigneeId;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }
}
