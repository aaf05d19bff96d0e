package com.zenvelio.games.letsbouncelite;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class attr {
        public static final int backgroundColor = 0x7f010000;
        public static final int keywords = 0x7f010003;
        public static final int primaryTextColor = 0x7f010001;
        public static final int refreshInterval = 0x7f010004;
        public static final int secondaryTextColor = 0x7f010002;
    }
    public static final class drawable {
        public static final int ciliasun=0x7f020000;
        public static final int icon=0x7f020001;
    }
    public static final class id {
        public static final int HSlevel=0x7f060005;
        public static final int HSname=0x7f060003;
        public static final int HSplace=0x7f060002;
        public static final int HSscore=0x7f060004;
        public static final int HStime=0x7f060006;
        public static final int HiscoreScreen=0x7f060000;
        public static final int PlayerName=0x7f060009;
        public static final int credits=0x7f060012;
        public static final int decsens=0x7f06000b;
        public static final int flip_render=0x7f060008;
        public static final int highscoread=0x7f060001;
        public static final int incsens=0x7f06000d;
        public static final int mainlayout=0x7f060007;
        public static final int music=0x7f060010;
        public static final int senscancel=0x7f06000f;
        public static final int sensitivity=0x7f060011;
        public static final int sensitivityview=0x7f06000a;
        public static final int sensok=0x7f06000e;
        public static final int sensvalue=0x7f06000c;
    }
    public static final class layout {
        public static final int highscore=0x7f030000;
        public static final int highscoreitem=0x7f030001;
        public static final int main=0x7f030002;
        public static final int sensitivitydialog=0x7f030003;
    }
    public static final class menu {
        public static final int gamemenu=0x7f050000;
        public static final int mainmenu=0x7f050001;
    }
    public static final class string {
        public static final int GameMenu_MusicOFF=0x7f040002;
        public static final int GameMenu_MusicON=0x7f040003;
        public static final int GameMenu_Sensitivity=0x7f040004;
        public static final int MainMenu_Credits=0x7f040005;
        public static final int app_name=0x7f040001;
        public static final int hello=0x7f040000;
    }    
    public static final class styleable {
        /** Attributes that can be used with a com_admob_android_ads_AdView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_backgroundColor com.admob.android.ads:backgroundColor}</code></td><td></td></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_keywords com.admob.android.ads:keywords}</code></td><td></td></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_primaryTextColor com.admob.android.ads:primaryTextColor}</code></td><td></td></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_refreshInterval com.admob.android.ads:refreshInterval}</code></td><td></td></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_secondaryTextColor com.admob.android.ads:secondaryTextColor}</code></td><td></td></tr>
           </table>
           @see #com_admob_android_ads_AdView_backgroundColor
           @see #com_admob_android_ads_AdView_keywords
           @see #com_admob_android_ads_AdView_primaryTextColor
           @see #com_admob_android_ads_AdView_refreshInterval
           @see #com_admob_android_ads_AdView_secondaryTextColor
         */
        public static final int[] com_admob_android_ads_AdView = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004
        };
        /**
          @attr name com.admob.android.ads:backgroundColor
        */
        public static final int com_admob_android_ads_AdView_backgroundColor = 0;
        /**
          @attr name com.admob.android.ads:keywords
        */
        public static final int com_admob_android_ads_AdView_keywords = 3;
        /**
          @attr name com.admob.android.ads:primaryTextColor
        */
        public static final int com_admob_android_ads_AdView_primaryTextColor = 1;
        /**
          @attr name com.admob.android.ads:refreshInterval
        */
        public static final int com_admob_android_ads_AdView_refreshInterval = 4;
        /**
          @attr name com.admob.android.ads:secondaryTextColor
        */
        public static final int com_admob_android_ads_AdView_secondaryTextColor = 2;
    };
}
