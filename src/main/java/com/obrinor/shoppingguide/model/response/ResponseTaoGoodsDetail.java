/*
 * Mutable bean for a response: api and v strings, a ret string list, and a nested DataBean holding
 * images and pages string lists. Every member is a plain getter or setter with no checks. Any
 * field read before it is set returns null.
 */
package com.obrinor.shoppingguide.model.response;

import java.util.List;

public class ResponseTaoGoodsDetail {

    private String api;

    private List<String> ret;

    private String v;

    private DataBean data;

    public String getApi() {
        return api;
    }

    public DataBean getData() {
        return data;
    }

    public List<String> getRet() {
        return ret;
    }

    public String getV() {
        return v;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setRet(List<String> ret) {
        this.ret = ret;
    }

    public void setV(String v) {
        this.v = v;
    }

    /**
     * Static nested, so it can be created without an outer instance. Both setters store the given
     * list reference as is.
     */
    public static class DataBean {

        private List<String> images;

        private List<String> pages;

        public List<String> getImages() {
            return images;
        }

        public List<String> getPages() {
            return pages;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public void setPages(List<String> pages) {
            this.pages = pages;
        }
    }
}
