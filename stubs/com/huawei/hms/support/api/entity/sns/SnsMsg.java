/* Stand-in for the HMS SDK's SNS message: a plain data holder. */
package com.huawei.hms.support.api.entity.sns;

public class SnsMsg {
    public String appName;
    public String title;
    public String description;
    public String url;
    public byte[] linkIconData;

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setLinkIconData(byte[] linkIconData) {
        this.linkIconData = linkIconData;
    }
}
