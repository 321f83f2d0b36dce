/*
 * Holds the five string fields of an ad-click report. ZWServerHelper.uploadAdData copies each
 * getter into the JSON body under a literal key equal to the field name, and adds the aid.
 */
package com.zw.fuse.bean;

/**
 * 广告点击上报数据
 */
public class AdData {
    /**
     * The JSON key in uploadAdData is the literal "souceAdsId", spelled the same way; renaming
     * this field does not change the report.
     */
    private String souceAdsId;
    private String third_id;
    private String thirdUnique;
    private String url;
    private String type;

    public String getSouceAdsId() {
        return souceAdsId;
    }

    public void setSouceAdsId(String souceAdsId) {
        this.souceAdsId = souceAdsId;
    }

    public String getThird_id() {
        return third_id;
    }

    public void setThird_id(String third_id) {
        this.third_id = third_id;
    }

    public String getThirdUnique() {
        return thirdUnique;
    }

    public void setThirdUnique(String thirdUnique) {
        this.thirdUnique = thirdUnique;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
