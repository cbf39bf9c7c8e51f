package com.beldelin.ebiz.entity;

/**
 * 请求失败时服务器返回的错误信息，字段同 {@link Failed}
 */
public class Failure extends Failed {
}
