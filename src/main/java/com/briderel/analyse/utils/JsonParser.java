package com.briderel.analyse.utils;

import com.alibaba.fastjson.JSON;

/**
 * JSON 转对象；空串或坏的 JSON 得到 null。
 */
public class JsonParser {

    public static <T> T parse(String json, Class<T> clazz) {
        if (json == null || json.trim().length() == 0) {
            return null;
        }
        try {
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }
}
