/*
 * Wraps a list of selected code strings, keeping the caller's list reference, with no accessors.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class SaveScreenBean {


    /**
     * codeList : ["f30725e1d506b1661f9d73cf9e1ba820"]
     */

    private List<String> codeList;


    public SaveScreenBean(List<String> codeList) {

        this.codeList = codeList;
    }

}
