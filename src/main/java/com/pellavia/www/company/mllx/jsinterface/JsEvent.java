/*
 * Carries a JavaScript request for image picking or scanning over EventBus, holding the action,
 * the page callback name to answer and, for images, a selection type.
 */
package com.pellavia.www.company.mllx.jsinterface;

public class JsEvent {
    public static final int REQUEST_CODE_CAPTURE_CAMEIA = 4;
    public static final int REQUEST_CODE_PICK_IMAGE = 3;
    public static final int TYPE_SELECT_CAMEAR = 2;
    public static final int TYPE_SELECT_PHOTO = 1;
    private JsAction action;
    private String callback;
    private int type;

    public enum JsAction {
        IMAGE,
        SCAN
    }

    public JsEvent(JsAction action, String callback, int type) {
        this.action = action;
        this.callback = callback;
        this.type = type;
    }

    /**
     * Used for SCAN; type keeps its default 0.
     */
    public JsEvent(JsAction action, String callback) {
        this.action = action;
        this.callback = callback;
    }

    public JsAction getAction() {
        return this.action;
    }

    public String getCallback() {
        return this.callback;
    }

    public int getType() {
        return this.type;
    }
}
