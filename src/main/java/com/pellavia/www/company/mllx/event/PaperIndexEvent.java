/*
 * Carries one paper position in a public, mutable int field.
 */
package com.pellavia.www.company.mllx.event;

/**
 * 报纸索引
 */
public class PaperIndexEvent {

    public int position;

    public PaperIndexEvent(int position) {
        this.position = position;
    }

}
