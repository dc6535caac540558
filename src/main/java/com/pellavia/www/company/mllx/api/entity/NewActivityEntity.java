/*
 * Serializable holder of a title and an id string.
 */
package com.pellavia.www.company.mllx.api.entity;

import java.io.Serializable;

public class NewActivityEntity implements Serializable {

    public String title;
    public String id;
}
