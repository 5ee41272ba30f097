package com.tencent.qcloud.tuicore.bean;

/**
 * 合同管理列表实体类
 */

public class ContractListBean {
}
