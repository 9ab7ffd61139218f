package com.obrinor.shoppingguide.net;

/**
 * The server's answer: status 0 with the data, else an error status and its message.
 */
public class ApiResponse<T> {

    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
