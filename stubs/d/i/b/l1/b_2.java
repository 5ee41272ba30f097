// Stand-in for OpenImage's MediaType under its obfuscated name d.i.b.l1.b_2 (io.github.FlyJingFish:OpenImage; not served).
package d.i.b.l1;

public enum b_2 {
    IMAGE
}
