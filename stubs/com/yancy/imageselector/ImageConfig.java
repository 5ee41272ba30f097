// Stand-in for ImageSelector's ImageConfig (com.yancy.imageselector; not served). Four switches keep their obfuscated names: which of the library's switches each is can't be told from their use.
package com.yancy.imageselector;

public class ImageConfig {
    final int maxCount;

    private ImageConfig(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * The configuration's builder. Only the count reaches the picking screen (ImageSelectorActivity); the
     * colours, the folder and the switches belong to the library's own screen, which it replaces.
     */
    public static class Builder {
        private int maxCount = 9;

        public Builder(ImageLoader imageLoader) {
        }

        /** Colour of the library's screen. */
        public Builder steepToolBarColor(int color) {
            return this;
        }

        /** Colour of the library's screen. */
        public Builder titleBgColor(int color) {
            return this;
        }

        /** Colour of the library's screen. */
        public Builder titleSubmitTextColor(int color) {
            return this;
        }

        /** Colour of the library's screen. */
        public Builder titleTextColor(int color) {
            return this;
        }

        /** Folder for photos taken in the library's screen. */
        public Builder filePath(String path) {
            return this;
        }

        /** Switch of the library's screen. */
        public Builder z() {
            return this;
        }

        /** Switch of the library's screen. */
        public Builder x() {
            return this;
        }

        /** Switch of the library's screen. */
        public Builder B() {
            return this;
        }

        /** Switch of the library's screen. */
        public Builder w() {
            return this;
        }

        /** The most images that may be picked. */
        public Builder mutiSelectMaxSize(int count) {
            maxCount = count;
            return this;
        }

        public ImageConfig build() {
            return new ImageConfig(maxCount);
        }
    }
}
