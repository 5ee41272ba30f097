// Stand-in for AndroidAutoSize's CancelAdapt marker (me.jessyan:autosize, not served).
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
