// Stand-in for the image loader interface of MNImageBrowser under the name imageviewer.ImageLoader (not served); the same
// interface as d.n.a.a_2, where the code puts its loader.
package imageviewer;

public interface ImageLoader extends d.n.a.a_2 {
}
