/*
 * Maps each style or theme name to its integer resource ID. The fields are compile-time constants,
 * so any class that reads them gets the value copied in when it is compiled. The private
 * constructor stops anyone from creating an instance.
 */
package com.zenreria.app.xiaofangproject;

public final class R$style {
    public static final int CustomDialogStyle = 0x7f13011c;
    public static final int DialogStyle = 0x7f13011f;
    public static final int NormalDialogStyle = 0x7f130168;
    public static final int NormalNoBgDialogStyle = 0x7f130169;
    public static final int Theme_KwmElectricianProject = 0x7f13023d;
    public static final int Theme_KwmElectricianProject_NoActionBar = 0x7f13023e;
    public static final int Theme_KwmElectricianProject_Splash = 0x7f13023f;
    public static final int ToolbarTheme = 0x7f1302eb;
    public static final int main_rb_style = 0x7f130459;
    public static final int multiple_tv = 0x7f13045a;
    public static final int progressBarDownStyle = 0x7f13045b;
    public static final int transAct = 0x7f13045c;

    private R$style() {
    }
}
