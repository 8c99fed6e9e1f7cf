package com.lorbevel.sdk;

public final class R {
    public static final class style {
        public static final int AppBaseTheme = 0x7f0a0004;
        public static final int AppTheme = 0x7f0a0005;
        public static final int Theme = 0x7f0a0006;
        public static final int Theme_AppStartLoadTranslucent = 0x7f0a0007;
        public static final int Theme_AppStartLoadTranslucent_FullScreen = 0x7f0a0008;
    }

    public static final class layout {
        public static final int activity_web = 0x7f030001;
    }

    public static final class id {
        public static final int webView = 0x7f0d0001;
    }

    public static final class drawable {
        public static final int icon = 0x7f020000;
    }
}
