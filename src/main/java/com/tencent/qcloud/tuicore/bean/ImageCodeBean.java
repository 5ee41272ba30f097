/*
 * Empty class with no fields or methods; its instances carry no data.
 */
package com.tencent.qcloud.tuicore.bean;

public class ImageCodeBean {
}
