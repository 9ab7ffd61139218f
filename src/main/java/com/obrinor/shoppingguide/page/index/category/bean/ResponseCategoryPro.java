/*
 * Holds the category response as a status code, a message and a list of first-level categories,
 * each carrying its own list of second-level entries. Every class here is plain getters and
 * setters with no logic. Unlike CategoryLevel2 and CategoryLevel2Base these classes are not
 * Serializable, so they cannot be put into a Bundle with putSerializable as they are.
 */
package com.obrinor.shoppingguide.page.index.category.bean;

import java.util.List;

/**
 * 分类接口返回数据
 */
public class ResponseCategoryPro {

    private int status;
    private String msg;
    /**
     * Stays null until setData is called, so a reader must check it before iterating.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    // 一级分类
    public static class DataBean {

        private String cid;
        private String name;
        private String banner;
        private int jump_type;
        private String jump_value;
        /**
         * Null until setSub_class is called; an empty list and a null list both mean no
         * second-level entries to iterate.
         */
        private List<SubClassBean> sub_class;

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public int getJump_type() {
            return jump_type;
        }

        public void setJump_type(int jump_type) {
            this.jump_type = jump_type;
        }

        public String getJump_value() {
            return jump_value;
        }

        public void setJump_value(String jump_value) {
            this.jump_value = jump_value;
        }

        public List<SubClassBean> getSub_class() {
            return sub_class;
        }

        public void setSub_class(List<SubClassBean> sub_class) {
            this.sub_class = sub_class;
        }

        // 二级分类
        public static class SubClassBean {

            private String name;
            private String icon;
            private int jump_type;
            private String jump_value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public int getJump_type() {
                return jump_type;
            }

            public void setJump_type(int jump_type) {
                this.jump_type = jump_type;
            }

            public String getJump_value() {
                return jump_value;
            }

            public void setJump_value(String jump_value) {
                this.jump_value = jump_value;
            }
        }
    }
}
