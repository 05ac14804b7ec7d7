package com.sytarel.timeprints.push;

/**
 * Our push payload (the "custom" string of a NotifyEntity): aps.alert is the text to show, and
 * aps.actionKey says what happened ("SystemNotifaction" / "UserMessageNotifaction" mean a new
 * message, so the red dots are refreshed).
 */
public class BodyEntity {
    private ApsBean aps;

    public ApsBean getAps() {
        return aps;
    }

    public static class ApsBean {
        private String alert;
        private String actionKey;

        public String getAlert() {
            return alert;
        }

        public String getActionKey() {
            return actionKey;
        }
    }
}
