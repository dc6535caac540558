/*
 * Carries a column update as two independent flags and a column id, all fixed once the event is
 * constructed.
 */
package com.pellavia.www.company.mllx.event;

/**
 * 栏目相关
 */
public class ColumnEvent {

    private boolean isChange = false;

    private boolean isClick = false;

    private String columnId = "";

    /**
     * The constructor overwrites all three field defaults, so columnId is whatever the caller
     * passes, null included.
     */
    public ColumnEvent(boolean isChange, boolean isClick, String columnId) {
        this.isChange = isChange;
        this.isClick = isClick;
        this.columnId = columnId;
    }

    public boolean isChange() {
        return isChange;
    }

    public boolean isClick() {
        return isClick;
    }


    public String getColumnId() {
        return columnId;
    }
}
