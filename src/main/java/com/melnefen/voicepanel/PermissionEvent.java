package com.melnefen.voicepanel;

/**
 * Posted on EventBus by VoicePanelManager. need false: reading aloud cannot start yet, the screen
 * should get the voice permissions (then call initPermissions). need true: the permissions are in
 * and the reader is set up, the user may tap the read button again.
 */
public class PermissionEvent {

    private final boolean need;

    public PermissionEvent(boolean need) {
        this.need = need;
    }

    public boolean isNeed() {
        return need;
    }
}
