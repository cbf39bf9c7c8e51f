package com.beldelin.ebiz.entity;

/**
 * 单个订单的服务评价，字段同 {@link ServiceEvalution}
 */
public class SingleService extends ServiceEvalution {
}
