package com.caldarix.easeui;

/**
 * Attribute arrays for obtainStyledAttributes, each followed by index constants into the resulting
 * TypedArray. Each array is kept in ascending attribute-ID order. Each index constant must equal
 * its attribute's position in the array, so reordering one without the other reads the wrong
 * attribute.
 */
public final class R$styleable {
    /**
     * This array has one entry, so numColumns is read at index 0.
     */
    public static final int[] EaseChatExtendMenu = {R$attr.numColumns};
    public static final int EaseChatExtendMenu_numColumns = 0;
    /**
     * The four message-list attributes are stored in ascending ID order, giving indices 0 to 3 in
     * the order listed.
     */
    public static final int[] EaseChatMessageList = {R$attr.msgListMyBubbleBackground, R$attr.msgListOtherBubbleBackground, R$attr.msgListShowUserAvatar, R$attr.msgListShowUserNick};
    public static final int EaseChatMessageList_msgListMyBubbleBackground = 0;
    public static final int EaseChatMessageList_msgListOtherBubbleBackground = 1;
    public static final int EaseChatMessageList_msgListShowUserAvatar = 2;
    public static final int EaseChatMessageList_msgListShowUserNick = 3;
    /**
     * The order follows the attribute IDs, not the names. ctsListPrimaryTextColor has the lowest
     * ID, so ctsListInitialLetterBg, fourth in the array, is read at index 3.
     */
    public static final int[] EaseContactList = {R$attr.ctsListPrimaryTextColor, R$attr.ctsListPrimaryTextSize, R$attr.ctsListShowSiderBar, R$attr.ctsListInitialLetterBg, R$attr.ctsListInitialLetterColor};
    public static final int EaseContactList_ctsListInitialLetterBg = 3;
    public static final int EaseContactList_ctsListInitialLetterColor = 4;
    public static final int EaseContactList_ctsListPrimaryTextColor = 0;
    public static final int EaseContactList_ctsListPrimaryTextSize = 1;
    public static final int EaseContactList_ctsListShowSiderBar = 2;
    /**
     * The three colors come before the three sizes. As a result, cvsListPrimaryTextSize is index
     * 3, not 1.
     */
    public static final int[] EaseConversationList = {R$attr.cvsListPrimaryTextColor, R$attr.cvsListSecondaryTextColor, R$attr.cvsListTimeTextColor, R$attr.cvsListPrimaryTextSize, R$attr.cvsListSecondaryTextSize, R$attr.cvsListTimeTextSize};
    public static final int EaseConversationList_cvsListPrimaryTextColor = 0;
    public static final int EaseConversationList_cvsListPrimaryTextSize = 3;
    public static final int EaseConversationList_cvsListSecondaryTextColor = 1;
    public static final int EaseConversationList_cvsListSecondaryTextSize = 4;
    public static final int EaseConversationList_cvsListTimeTextColor = 2;
    public static final int EaseConversationList_cvsListTimeTextSize = 5;
    public static final int[] EaseEmojiconMenu = {R$attr.bigEmojiconRows, R$attr.emojiconColumns};
    public static final int EaseEmojiconMenu_bigEmojiconRows = 0;
    public static final int EaseEmojiconMenu_emojiconColumns = 1;
    /**
     * switchOpenImage has the lower ID, so it takes index 0 and switchCloseImage takes index 1,
     * even though the constants below list Close first.
     */
    public static final int[] EaseSwitchButton = {R$attr.switchOpenImage, R$attr.switchCloseImage, R$attr.switchStatus};
    public static final int EaseSwitchButton_switchCloseImage = 1;
    public static final int EaseSwitchButton_switchOpenImage = 0;
    public static final int EaseSwitchButton_switchStatus = 2;
    /**
     * The title is at index 0, the left image at 1, the right image at 2 and the background at 3.
     * The constants below are written in name order, not index order.
     */
    public static final int[] EaseTitleBar = {R$attr.titleBarTitle, R$attr.titleBarLeftImage, R$attr.titleBarRightImage, R$attr.titleBarBackground};
    public static final int EaseTitleBar_titleBarBackground = 3;
    public static final int EaseTitleBar_titleBarLeftImage = 1;
    public static final int EaseTitleBar_titleBarRightImage = 2;
    public static final int EaseTitleBar_titleBarTitle = 0;
}
