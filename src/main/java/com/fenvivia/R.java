package com.fenvivia;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int arkaPlan=0x7f050001;
        public static final int blue=0x7f050000;
        public static final int buton=0x7f050002;
        public static final int red=0x7f050004;
        public static final int yellow=0x7f050005;
        public static final int yesil=0x7f050003;
    }
    public static final class dimen {
        public static final int padding_large=0x7f060002;
        public static final int padding_medium=0x7f060001;
        public static final int padding_small=0x7f060000;
    }
    public static final class drawable {
        public static final int ic_action_search=0x7f020000;
        public static final int ic_launcher=0x7f020001;
    }
    public static final class id {
        public static final int fenviViaMainLayout=0x7f0a0000;
        public static final int adView=0x7f0a0005;
        public static final int isim=0x7f0a0002;
        public static final int menu_settings=0x7f0a0006;
        public static final int netice=0x7f0a0004;
        public static final int plaka=0x7f0a0001;
        public static final int sorgula=0x7f0a0003;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int ayarlar=0x7f030001;
    }
    public static final class menu {
        public static final int activity_main=0x7f090000;
    }
    public static final class string {
        public static final int app_name=0x7f070000;
        public static final int hello_world=0x7f070001;
        public static final int isim=0x7f070004;
        public static final int menu_settings=0x7f070002;
        public static final int netice=0x7f070007;
        public static final int plaka=0x7f070005;
        public static final int sorgula=0x7f070006;
        public static final int title_activity_main=0x7f070003;
    }
    public static final class style {
        public static final int AppTheme=0x7f080000;
    }
    public static final class xml {
        public static final int borders=0x7f040000;
        public static final int buton=0x7f040001;
    }
}
