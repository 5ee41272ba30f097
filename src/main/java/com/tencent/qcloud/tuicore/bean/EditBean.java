/*
 * Groups a code, title, message and a list of image strings, with an optional url, id and delete
 * flag. Both constructors set the first four values, and the longer one also sets url; id and
 * delete change only through their setters.
 */
package com.tencent.qcloud.tuicore.bean;

import java.io.Serializable;
import java.util.List;

public class EditBean implements Serializable {
    private int code;
    private String msg;
    private String title;
    private String url;
    private List<String> imgList;
    /**
     * delete starts at 0, and neither constructor changes it.
     */
    private int delete = 0;
    private String id;

    /**
     * url and id stay null after this constructor.
     */
    public EditBean(int code, String title, String msg, List<String> imgList) {
        this.code = code;
        this.title = title;
        this.msg = msg;
        // The list is stored as passed, so later changes to the caller's list also show up through
        // getImgList.
        this.imgList = imgList;

    }

    public int getCode() {
        return code;
    }

    public int getDelete() {
        return delete;
    }

    public String getId() {
        return id;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public String getMsg() {
        return msg;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDelete(int delete) {
        this.delete = delete;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public EditBean(int code, String title, String msg, List<String> imgList, String url) {
        this.code = code;
        this.title = title;
        this.msg = msg;
        this.imgList = imgList;
        this.url = url;
    }
}
