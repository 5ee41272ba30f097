// Stand-in for MNImageBrowser's ImageBrowserConfig (not served): its option enums.
package com.maning.imagebrowserlibrary.model;

public class ImageBrowserConfig {

    /** Pages slide without an extra effect. */
    public enum TransformType {
        Transform_Default
    }

    /** The page number is shown as "n/total". */
    public enum IndicatorType {
        Indicator_Number
    }

    public enum ScreenOrientationType {
        ScreenOrientation_Portrait
    }
}
