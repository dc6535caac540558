/*
 * Serializable holder for one public string field, code.
 */
package com.pellavia.www.company.mllx.api.entity;

import java.io.Serializable;

public class CodeEntity implements Serializable {
    public String code;
}
