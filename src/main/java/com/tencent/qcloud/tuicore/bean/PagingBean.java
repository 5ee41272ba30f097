/*
 * Holds paging state that defaults to page 1 and size 10; only current can be changed.
 */
package com.tencent.qcloud.tuicore.bean;

public class PagingBean {

    private int current = 1;
    private int size = 10;

    public void setCurrent(int current) {
        this.current = current;
    }

}
