// Stand-in for MNImageBrowser's ImageBrowserConfig under its obfuscated name d.n.a.d.a_2 (not served): its option enums.
package d.n.a.d;

public class a_2 {

    /** TransformType: pages slide without an extra effect. */
    public enum c_2 {
        Transform_Default
    }

    /** IndicatorType: the page number is shown as "n/total". */
    public enum a_3 {
        Indicator_Number
    }

    /** ScreenOrientationType. */
    public enum b_2 {
        ScreenOrientation_Portrait
    }
}
