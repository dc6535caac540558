/*
 * Serializable vote option whose title, number and optid are all strings. number must be parsed
 * before any arithmetic.
 */
package com.pellavia.www.company.mllx.api.entity;

import java.io.Serializable;

public class OptionsBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public String title;
    public String number;
    public String optid;

}
