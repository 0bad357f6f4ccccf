/*
 * Serializable base that gives subclasses a nullable Long identifier with plain get and set
 * access.
 */
package com.norlanex.ebox.domain.entities;

import java.io.Serializable;

/**
 * BaseEntity
 */

public class BaseEntity implements Serializable {

    private Long mId;

    public Long getId() {
        return mId;
    }

    public void setId(Long id) {
        this.mId = id;
    }

}
