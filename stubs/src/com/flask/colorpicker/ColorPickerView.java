package com.flask.colorpicker;

/**
 * Stand-in for the QuadFlask colour picker (served only by JitPack): just the wheel types that
 * ColorPickerDialogBuilder takes.
 */
public class ColorPickerView {

    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }
}
