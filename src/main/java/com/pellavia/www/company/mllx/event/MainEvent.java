/*
 * Carries a main-page signal whose MainState tells which kind it is. Callers may fill in the
 * column id, red index and show flag through setters after construction, and even change the state
 * itself.
 */
package com.pellavia.www.company.mllx.event;

/**
 * 主页事件
 */
public class MainEvent {
    private MainState state;

    /**
     * Null until setColumnId is called.
     */
    private String columnId;
    /**
     * Stays -1 unless setRedIndex is called, which keeps it apart from a real index 0.
     */
    private int redIndex = -1;
    private boolean isShow = false;

    public MainEvent(MainState state) {
        this.state = state;
    }

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public int getRedIndex() {
        return redIndex;
    }

    public void setRedIndex(int redIndex) {
        this.redIndex = redIndex;
    }

    public MainState getState() {
        return state;
    }

    public void setState(MainState state) {
        this.state = state;
    }

    public enum MainState {
        INITNEWSSUC, INITCOLUMNSUC, OTIMAHEMODE, MESSAGE, SWITCHCOLUMN, PUSH, COLUMN
    }
}
