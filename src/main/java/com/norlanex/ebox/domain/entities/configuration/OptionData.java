/*
 * Generic pair of a string value and a code of any type T.
 */
package com.norlanex.ebox.domain.entities.configuration;

import java.io.Serializable;

/**
 * Because T is unbounded, serializing an instance only succeeds at runtime if the code object is
 * itself serializable.
 */
public class OptionData<T> implements Serializable {
    protected String value;
    protected T code;

    public OptionData(String value, T code) {
        this.value = value;
        this.code = code;
    }

    public T getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }

    public void setCode(T code) {
        this.code = code;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
