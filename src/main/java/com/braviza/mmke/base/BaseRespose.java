package com.braviza.mmke.base;

/**
 * 服务器返回的包装: code 200 means success and data holds the payload; any other code is an error
 * described by message.
 */
public class BaseRespose<T> {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

}
