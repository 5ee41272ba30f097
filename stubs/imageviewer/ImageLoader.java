// Stand-in for MNImageBrowser's image loader interface under the name imageviewer.ImageLoader (not served); the same interface as d.n.a.a_2.
package imageviewer;

public interface ImageLoader extends d.n.a.a_2 {
}
