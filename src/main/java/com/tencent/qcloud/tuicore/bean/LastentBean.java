/*
 * Declares an empty class with no fields or methods.
 */
package com.tencent.qcloud.tuicore.bean;

public class LastentBean {
}
