package com.sytarel.timeprints.network.response;

import com.sytarel.timeprints.okhttp.Response.BaseResponse;

import java.io.Serializable;

/**
 * Answer of app/invite/getapplyinfo: the user's invite code and the personal-agent offer.
 */
public class GetApplyInfoResponse extends BaseResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String inviteCode;
        private DocsBean docs;

        public String getInviteCode() {
            return inviteCode;
        }

        public DocsBean getDocs() {
            return docs;
        }

        /**
         * The personal-agent offer: its price (amount, a decimal string), the current reward
         * text, three lines of terms, and the end of the user's agency ("yyyy-MM-dd HH:mm:ss",
         * empty when the user is no agent). Passed to the apply screen as the "doc" extra.
         */
        public static class DocsBean implements Serializable {
            private String amount;
            private String nowreward;
            private String line1;
            private String line2;
            private String line3;
            private String endTime;

            public String getAmount() {
                return amount;
            }

            public String getNowreward() {
                return nowreward;
            }

            public String getLine1() {
                return line1;
            }

            public String getLine2() {
                return line2;
            }

            public String getLine3() {
                return line3;
            }

            public String getEndTime() {
                return endTime;
            }
        }
    }
}
