/*
 * Wraps a code and message around one object with a name, a symbol and a table of rows. Each row
 * is a list of strings whose column order this class does not define, so callers must check each
 * row's length before indexing into it.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class ComanyKlineBean {
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private List<List<String>> data;
        private String name;
        private String symbol;

        public List<List<String>> getData() {
            return data;
        }

        public String getName() {
            return name;
        }

        public String getSymbol() {
            return symbol;
        }
    }
}
