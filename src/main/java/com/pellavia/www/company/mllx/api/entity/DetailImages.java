/*
 * Serializable pair of public strings, key and pic, with a fixed serialVersionUID.
 */
package com.pellavia.www.company.mllx.api.entity;

import java.io.Serializable;

public class DetailImages implements Serializable {

    public String key;
    public String pic;
    private static final long serialVersionUID = 1L;

}
