// Stand-in for the picker configuration of an unidentified image-picker library (obfuscated d.k.a.e_2; not served).
package d.k.a;

public class e_2 {
    final int maxCount;

    private e_2(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * The configuration's builder. Only the count reaches the picking screen (PickActivity); the
     * colours, the folder and the switches belong to the library's own screen, which it replaces.
     */
    public static class b_2 {
        private int maxCount = 9;

        public b_2(d_2 imageLoader) {
        }

        /** Colour of the library's screen. */
        public b_2 C(int color) {
            return this;
        }

        /** Colour of the library's screen. */
        public b_2 D(int color) {
            return this;
        }

        /** Colour of the library's screen. */
        public b_2 E(int color) {
            return this;
        }

        /** Colour of the library's screen. */
        public b_2 F(int color) {
            return this;
        }

        /** Folder for photos taken in the library's screen. */
        public b_2 y(String path) {
            return this;
        }

        /** Switch of the library's screen. */
        public b_2 z() {
            return this;
        }

        /** Switch of the library's screen. */
        public b_2 x() {
            return this;
        }

        /** Switch of the library's screen. */
        public b_2 B() {
            return this;
        }

        /** Switch of the library's screen. */
        public b_2 w() {
            return this;
        }

        /** The most images that may be picked. */
        public b_2 A(int count) {
            maxCount = count;
            return this;
        }

        /** build. */
        public e_2 v() {
            return new e_2(maxCount);
        }
    }
}
