/*
 * Extends BookThumb with a front cover Page and a TechniqueLog, a record of ids and names for the
 * chosen technique, paper, binding and film. Both the outer and the nested type are Serializable,
 * and TechniqueLog's fields are public and read or written directly.
 */
package com.sytarel.timeprints.editbook.bean.book;

import java.io.Serializable;

/**
 * book中带有封面信息
 */

public class BookWithFrontCover extends BookThumb implements Serializable{

    private Page frontCover;

    public Page getFrontCover() {
        return frontCover;
    }

    public void setFrontCover(Page frontCover) {
        this.frontCover = frontCover;
    }
    
    public TechniqueLog techniqueLog;
    
    public static class TechniqueLog implements Serializable{
        public int techniqueId;
        public String techniqueName;
        public String paperOutName;
        public int paperId;
        public int bindingId;
        public String bindingName;
        public int filmId;
        public String filmName;
        public int coverId;
        public int totelPager;
    }
}
