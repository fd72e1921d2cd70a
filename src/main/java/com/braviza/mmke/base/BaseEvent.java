package com.braviza.mmke.base;

/**
 * EventBus事件: the code tells what happened (2 logged in, 3 published, 4 city chosen, 5 logged
 * out), the data is optional.
 */
public class BaseEvent<T> {

    private int code;
    private T data;

    public BaseEvent(int code) {
        this.code = code;
    }

    public BaseEvent(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

}
