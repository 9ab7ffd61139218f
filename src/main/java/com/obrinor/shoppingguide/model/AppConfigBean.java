/*
 * Gson-filled configuration answer with share text, latest version name, download url and a page
 * url; it has getters only, so its values come only from a parsed response.
 */
package com.obrinor.shoppingguide.model;

/**
 * 应用配置：分享文字、最新版本和下载地址；按页面代码请求时带页面地址
 */
public class AppConfigBean {

    private String url;
    private String share_text;
    private String version_name;
    private String download_url;

    public String getUrl() {
        return url;
    }

    public String getShare_text() {
        return share_text;
    }

    public String getVersion_name() {
        return version_name;
    }

    public String getDownload_url() {
        return download_url;
    }
}
