package com.sytarel.timeprints.push;

/**
 * The push message as the push service delivers it. Our own payload travels as a JSON string in
 * body.custom and is parsed into a BodyEntity.
 */
public class NotifyEntity {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private String custom;

        public String getCustom() {
            return custom;
        }
    }
}
