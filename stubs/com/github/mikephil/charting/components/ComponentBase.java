// Stand-in for MPAndroidChart's ComponentBase (not served): what axes, legend and description share under both spellings.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean enabled = true;

    /** setEnabled. */
    public void g(boolean enabled) {
        this.enabled = enabled;
    }

    public void setEnabled(boolean enabled) {
        g(enabled);
    }

    public boolean isEnabled() {
        return enabled;
    }
}
