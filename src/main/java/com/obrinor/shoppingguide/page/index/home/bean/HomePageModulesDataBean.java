/*
 * Holds one entry of a home page module, with a getter and setter for each field. In the shown
 * code, the nine-nav pages read id and title.
 */
package com.obrinor.shoppingguide.page.index.home.bean;

/**
 * @desc 模块中的一条数据
 */
public class HomePageModulesDataBean {

    /**
     * Parsed with Integer.parseInt when nine-nav pages are built, so there it must be a decimal
     * integer string.
     */
    private String id;
    private String title;
    private String pic;
    private int jump_type;
    private String jump_value;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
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
