package com.Jaltanex.infinxpurse;

public final class R {
    public static final class anim {
        public static final int animation=0x7f040000;
        public static final int animation2=0x7f040001;
    }
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
    }
    public static final class drawable {
        public static final int background=0x7f020000;
        public static final int branding=0x7f020001;
        public static final int btn_darkpink=0x7f020002;
        public static final int btn_gray=0x7f020003;
        public static final int btn_red=0x7f020004;
        public static final int btn_switch_off=0x7f020005;
        public static final int btn_switch_on=0x7f020006;
        public static final int btn_white=0x7f020007;
        public static final int btnblue=0x7f020008;
        public static final int capture=0x7f020009;
        public static final int close=0x7f02000a;
        public static final int contactperson=0x7f02000b;
        public static final int contactperson_active=0x7f02000c;
        public static final int doctor=0x7f02000d;
        public static final int emergencybg=0x7f02000e;
        public static final int facebook=0x7f02000f;
        public static final int facebook_icon=0x7f020010;
        public static final int facebookshare=0x7f020011;
        public static final int fail=0x7f020012;
        public static final int fire=0x7f020013;
        public static final int flashlight=0x7f020014;
        public static final int green_button=0x7f020015;
        public static final int greenstopbutton=0x7f020016;
        public static final int ic_launcher=0x7f020017;
        public static final int image_capture=0x7f020018;
        public static final int info=0x7f020019;
        public static final int launcher=0x7f02001a;
        public static final int logo=0x7f02001b;
        public static final int logo1=0x7f02001c;
        public static final int pinkbutton=0x7f02001d;
        public static final int police=0x7f02001e;
        public static final int radialbackground=0x7f02001f;
        public static final int red_button=0x7f020020;
        public static final int siren=0x7f020021;
        public static final int skiphome=0x7f020022;
        public static final int success=0x7f020023;
        public static final int tatalogo=0x7f020024;
        public static final int whitebutton=0x7f020025;
    }
    public static final class id {
        public static final int BtnInfo=0x7f0a0010;
        public static final int Siren=0x7f0a001c;
        public static final int action_settings=0x7f0a0030;
        public static final int btnReset=0x7f0a000c;
        public static final int btnSave=0x7f0a000b;
        public static final int btnSharePost=0x7f0a001f;
        public static final int btnSwitch=0x7f0a0020;
        public static final int btncancel=0x7f0a0012;
        public static final int btncapture=0x7f0a0022;
        public static final int btncontact1=0x7f0a0024;
        public static final int btncontact2=0x7f0a0025;
        public static final int btncontact3=0x7f0a0026;
        public static final int btnfire=0x7f0a0028;
        public static final int btnflashlight=0x7f0a0021;
        public static final int btnhospital=0x7f0a0029;
        public static final int btnpolice=0x7f0a0027;
        public static final int btnreset=0x7f0a002a;
        public static final int btnsocialsettings=0x7f0a0023;
        public static final int btntakephoto=0x7f0a001d;
        public static final int button1=0x7f0a0013;
        public static final int checkBox1=0x7f0a0005;
        public static final int checkBox2=0x7f0a0006;
        public static final int contactlistview=0x7f0a002f;
        public static final int dial1=0x7f0a0015;
        public static final int dial2=0x7f0a0016;
        public static final int dial3=0x7f0a0017;
        public static final int dial4=0x7f0a0018;
        public static final int dial7=0x7f0a0019;
        public static final int dial8=0x7f0a001a;
        public static final int dial9=0x7f0a001b;
        public static final int editTextDialogUserInput=0x7f0a002d;
        public static final int emergencybutton=0x7f0a0011;
        public static final int etdescription=0x7f0a001e;
        public static final int imageView1=0x7f0a0000;
        public static final int layout_root=0x7f0a002c;
        public static final int lblpref=0x7f0a0003;
        public static final int listView=0x7f0a002b;
        public static final int radio0=0x7f0a0008;
        public static final int radio1=0x7f0a0009;
        public static final int radio2=0x7f0a000a;
        public static final int radioGroup1=0x7f0a0007;
        public static final int scrollView1=0x7f0a0001;
        public static final int tab1=0x7f0a000e;
        public static final int tab2=0x7f0a0014;
        public static final int tabhost=0x7f0a000d;
        public static final int text=0x7f0a000f;
        public static final int textView1=0x7f0a0002;
        public static final int textView2=0x7f0a0004;
        public static final int txtsearchcontact=0x7f0a002e;
    }
    public static final class layout {
        public static final int aboutus=0x7f030000;
        public static final int activity_preferences=0x7f030001;
        public static final int activity_start=0x7f030002;
        public static final int complaint_page=0x7f030003;
        public static final int feedback_activity=0x7f030004;
        public static final int flashlight_page=0x7f030005;
        public static final int homescreen_activity=0x7f030006;
        public static final int movies_page=0x7f030007;
        public static final int prompts=0x7f030008;
        public static final int select_contact=0x7f030009;
        public static final int socialsettings_page=0x7f03000a;
    }
    public static final class menu {
        public static final int start=0x7f090000;
    }
    public static final class raw {
        public static final int siren=0x7f050000;
    }
    public static final class string {
        public static final int FBAppID=0x7f070001;
        public static final int action_settings=0x7f070002;
        public static final int app_name=0x7f070000;
        public static final int hello_world=0x7f070003;
        public static final int lblemergencytip=0x7f070005;
        public static final int skip=0x7f070004;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
        public static final int ButtonText=0x7f080002;
        public static final int ListFont=0x7f080004;
        public static final int ListFont1=0x7f080003;
        public static final int layout_magenta=0x7f080005;
    }
}
