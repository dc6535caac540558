/*
 * Serializable holder with a single public name string.
 */
package com.pellavia.www.company.mllx.api.entity;

import java.io.Serializable;

public class MediaTitleEntity implements Serializable {

    public String name;

}
