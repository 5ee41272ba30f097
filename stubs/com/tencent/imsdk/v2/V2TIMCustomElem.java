// Stand-in for the Tencent IM SDK's V2TIMCustomElem (com.tencent.imsdk.v2).
package com.tencent.imsdk.v2;

public class V2TIMCustomElem {

    private final byte[] data;
    private final String description;
    /**
     * The SDK's class returns this from getExtension; this stub has no getter for it.
     */
    private final byte[] extension;

    V2TIMCustomElem(byte[] data, String description, byte[] extension) {
        this.data = data;
        this.description = description;
        this.extension = extension;
    }

    public byte[] getData() {
        return data;
    }

    public String getDescription() {
        return description;
    }
}
