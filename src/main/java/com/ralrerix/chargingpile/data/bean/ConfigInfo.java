package com.ralrerix.chargingpile.data.bean;

/**
 * 配置信息 (index/getconfig). Nothing reads its fields.
 */
public class ConfigInfo {
}
