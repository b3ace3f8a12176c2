package com.belvezo.answer.model.xutils3.bean;

import java.util.List;

/**
 * The exam question banks: each bank's page is hostUrl + url; pages whose address contains an entry of
 * tikuLimitList open in the question-bank screen.
 */
public class Kaoshi {
    private String code;
    private String msg;
    private Data data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String hostUrl;
        private List<Tiku> tikuList;
        private List<String> tikuLimitList;

        public String getHostUrl() {
            return hostUrl;
        }

        public List<Tiku> getTikuList() {
            return tikuList;
        }

        public List<String> getTikuLimitList() {
            return tikuLimitList;
        }
    }

    public static class Tiku {
        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
