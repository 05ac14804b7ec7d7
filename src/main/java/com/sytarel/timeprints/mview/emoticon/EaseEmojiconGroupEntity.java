/*
 * Holds one group of emoji entries together with a group icon; EaseEmojiconPagerView reads the
 * list through the package-private getter and splits it into pages.
 */
package com.sytarel.timeprints.mview.emoticon;

import java.util.List;

/**
 * 一组表情及其图标.
 */
public class EaseEmojiconGroupEntity {

    /** 分组图标(面板只有一组时不显示) */
    private final int icon;
    private final List<AndroidEmoji.EmojiInfo> emojiconList;

    public EaseEmojiconGroupEntity(int icon, List<AndroidEmoji.EmojiInfo> emojiconList) {
        this.icon = icon;
        this.emojiconList = emojiconList;
    }

    List<AndroidEmoji.EmojiInfo> getEmojiconList() {
        return emojiconList;
    }
}
