/*
 * Serializable rush-buy round holding its time label, display label, status code and start time,
 * each with a plain getter and setter.
 */
package com.obrinor.shoppingguide.model;

import java.io.Serializable;

/**
 * 抢购场次
 */
public class RushBuyRoundBean implements Serializable {

    private String round;       // "10:00"
    private String round_show;  // 显示的标签
    private int status;         // 0 已过, 1 进行中, 2 即将开始
    /**
     * The value is in seconds, not milliseconds, so multiply it by 1000 before comparing it with
     * System.currentTimeMillis; as a long, the product cannot overflow.
     */
    private long round_time;    // 开始时间（秒）

    public String getRound() {
        return round;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public String getRound_show() {
        return round_show;
    }

    public void setRound_show(String round_show) {
        this.round_show = round_show;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getRound_time() {
        return round_time;
    }

    public void setRound_time(long round_time) {
        this.round_time = round_time;
    }
}
