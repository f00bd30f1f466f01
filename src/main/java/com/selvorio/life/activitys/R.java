package com.selvorio.life.activitys;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int background=0x7f020000;
        public static final int begin_down=0x7f020001;
        public static final int begin_up=0x7f020002;
        public static final int icon=0x7f020003;
        public static final int image_container=0x7f020004;
        public static final int mainmenu=0x7f020005;
        public static final int quit_button=0x7f020006;
        public static final int quit_down=0x7f020007;
        public static final int quit_up=0x7f020008;
        public static final int resume_button=0x7f020009;
        public static final int resume_down=0x7f02000a;
        public static final int resume_up=0x7f02000b;
        public static final int start_button=0x7f02000c;
    }
    public static final class id {
        public static final int adLayout=0x7f060007;
        public static final int answer_group=0x7f06000e;
        public static final int back=0x7f06000a;
        public static final int back_button=0x7f06000c;
        public static final int currentId=0x7f060000;
        public static final int image_container=0x7f060008;
        public static final int loading=0x7f060001;
        public static final int loading_progress=0x7f060002;
        public static final int loading_text=0x7f060003;
        public static final int next_button=0x7f06000f;
        public static final int quit=0x7f060004;
        public static final int result_text=0x7f060009;
        public static final int resume=0x7f060005;
        public static final int share_button=0x7f06000b;
        public static final int start=0x7f060006;
        public static final int subject_text=0x7f06000d;
    }
    public static final class layout {
        public static final int custom_title=0x7f030000;
        public static final int loading=0x7f030001;
        public static final int main=0x7f030002;
        public static final int result_layout=0x7f030003;
        public static final int subject_layout=0x7f030004;
    }
    public static final class raw {
        public static final int subject=0x7f040000;
    }
    public static final class string {
        public static final int adview=0x7f050002;
        public static final int app_name=0x7f050000;
        public static final int umeng=0x7f050001;
    }
}
