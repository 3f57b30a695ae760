package com.caldarix.easeui;

/**
 * Attribute IDs for the custom view attributes declared by this library. Each value must match the
 * compiled resource table. Every one of these IDs appears in an R$styleable array, and those
 * arrays depend on the relative order of these numbers.
 */
public final class R$attr {
    public static final int bigEmojiconRows = 2130772036;
    public static final int ctsListInitialLetterBg = 2130772028;
    public static final int ctsListInitialLetterColor = 2130772029;
    public static final int ctsListPrimaryTextColor = 2130772025;
    public static final int ctsListPrimaryTextSize = 2130772026;
    public static final int ctsListShowSiderBar = 2130772027;
    public static final int cvsListPrimaryTextColor = 2130772030;
    public static final int cvsListPrimaryTextSize = 2130772033;
    public static final int cvsListSecondaryTextColor = 2130772031;
    public static final int cvsListSecondaryTextSize = 2130772034;
    public static final int cvsListTimeTextColor = 2130772032;
    public static final int cvsListTimeTextSize = 2130772035;
    public static final int emojiconColumns = 2130772037;
    public static final int msgListMyBubbleBackground = 2130772021;
    public static final int msgListOtherBubbleBackground = 2130772022;
    public static final int msgListShowUserAvatar = 2130772023;
    public static final int msgListShowUserNick = 2130772024;
    /**
     * This is the only attribute in R$styleable.EaseChatExtendMenu, so it is read at index 0.
     */
    public static final int numColumns = 2130772020;
    public static final int switchCloseImage = 2130772039;
    public static final int switchOpenImage = 2130772038;
    public static final int switchStatus = 2130772040;
    /**
     * The title bar attributes run from titleBarTitle, the lowest ID, up to titleBarBackground,
     * the highest. R$styleable.EaseTitleBar lists them in that ID order.
     */
    public static final int titleBarBackground = 2130772044;
    public static final int titleBarLeftImage = 2130772042;
    public static final int titleBarRightImage = 2130772043;
    public static final int titleBarTitle = 2130772041;
}
