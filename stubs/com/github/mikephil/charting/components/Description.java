// Stand-in for MPAndroidChart's Description (not served). The code sets no text, so there is nothing to draw.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
