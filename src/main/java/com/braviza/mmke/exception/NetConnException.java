/*
 * Unchecked exception for a failed network connection; its constructors only pass through to
 * RuntimeException.
 */
package com.braviza.mmke.exception;

/**
 * @introduction:     网络连接异常
 */
public class NetConnException  extends RuntimeException {



    public NetConnException() {
        super();
    }

    public NetConnException(String message) {
        super(message);
    }



}
