package com.braviza.mmke.entity.resp;

/**
 * Payload of the calls whose answer carries nothing but the wrapper's code.
 */
public class Empty {

    public Empty() {
    }
}
