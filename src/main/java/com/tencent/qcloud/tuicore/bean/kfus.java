/*
 * Declares an empty public class with no fields or methods.
 */
package com.tencent.qcloud.tuicore.bean;

public class kfus {
}
