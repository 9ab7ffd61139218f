/*
 * Pairs a list of NormGoodsBean goods with a long saving figure; the list is null and saving is 0
 * until set, and setList keeps the reference passed in.
 */
package com.obrinor.shoppingguide.page.index.home.bean;

import com.obrinor.shoppingguide.model.NormGoodsBean;

import java.util.List;

/**
 * desc : 优惠券优选
 */
public class HomePickGoods {
    private List<NormGoodsBean> list;
    private long saving; //本轮优惠券节省

    public List<NormGoodsBean> getList() {
        return list;
    }

    public long getSaving() {
        return saving;
    }

    public void setList(List<NormGoodsBean> list) {
        this.list = list;
    }

    public void setSaving(long saving) {
        this.saving = saving;
    }
}
