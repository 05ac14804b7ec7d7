/*
 * Response shape for craft detail prices: an error block (ErrBean) next to a list of results
 * (ResultBean). Each result holds an outPrice list of OutPriceBean price rows. All classes are
 * plain getter and setter beans, and the nesting (CraftDetailPrice to ResultBean to OutPriceBean)
 * mirrors how the data arrives. Nothing here checks err before result is read, so callers decide
 * which one applies.
 */
package com.sytarel.timeprints.model;

import java.util.List;

public class CraftDetailPrice {

    /**
     * Holds the error code, message and event id; its meaning for a given code is not defined
     * here.
     */
    private ErrBean err;
    /**
     * Null until it is set. The getter returns the stored list itself, so changes a caller makes
     * to it change this object.
     */
    private List<ResultBean> result;

    public ErrBean getErr() {
        return err;
    }

    public void setErr(ErrBean err) {
        this.err = err;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Carries an int code, a message and an event id string, with no defaults beyond Java's 0 and
     * null.
     */
    public static class ErrBean {

        private int code;
        private String msg;
        private String eventId;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getEventId() {
            return eventId;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }
    }

    /**
     * One result entry with its own id, tag, two description strings, product id and book type id,
     * plus its price rows.
     */
    public static class ResultBean {

        private int id;
        private int tag;
        /**
         * describese and describe are two independent fields with separate accessors; setting one
         * does not touch the other.
         */
        private String describese;
        private String describe;
        /**
         * This productId and the productId in each OutPriceBean are stored separately, and nothing
         * here keeps them equal.
         */
        private int productId;
        private int booktypeId;
        private List<OutPriceBean> outPrice;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getTag() {
            return tag;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }

        public String getDescribese() {
            return describese;
        }

        public void setDescribese(String describese) {
            this.describese = describese;
        }

        public int getBooktypeId() {
            return booktypeId;
        }

        public void setBooktypeId(int booktypeId) {
            this.booktypeId = booktypeId;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        /**
         * Returns the stored list reference, which may be null if the payload had no price rows.
         */
        public List<OutPriceBean> getOutPrice() {
            return outPrice;
        }

        public void setOutPrice(List<OutPriceBean> outPrice) {
            this.outPrice = outPrice;
        }

        /**
         * One price row holding two parallel sets of values: the out-prefixed outBase,
         * outShellHard, outPaper, outPaperFilm, outPvc and outType, and the unprefixed base,
         * shellHard, paper, paperFilm, pvc and type. Each field has its own getter and setter, and
         * no method computes one set from the other.
         */
        public static class OutPriceBean {

            /**
             * A row carries four ids (id, outId, outPriceId and productId); none is derived from
             * another here.
             */
            private int id;
            /**
             * Price components are doubles, so a total built by adding them can show
             * floating-point rounding, such as 0.1 + 0.2 giving 0.30000000000000004.
             */
            private double outBase;
            private double outShellHard;
            private double outPaper;
            private double outPaperFilm;
            private double outPvc;
            private int outType;
            private int productId;
            private double pvc;
            private int outId;
            private int outPriceId;
            /**
             * Unprefixed counterpart of outBase. A caller must pick the intended set, since both
             * are always present.
             */
            private double base;
            private double shellHard;
            private double paper;
            private double paperFilm;
            /**
             * An int kept apart from outType; the class gives no meaning to either value.
             */
            private int type;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public double getOutBase() {
                return outBase;
            }

            public void setOutBase(double outBase) {
                this.outBase = outBase;
            }

            public double getOutShellHard() {
                return outShellHard;
            }

            public void setOutShellHard(double outShellHard) {
                this.outShellHard = outShellHard;
            }

            public double getOutPaper() {
                return outPaper;
            }

            public void setOutPaper(double outPaper) {
                this.outPaper = outPaper;
            }

            public double getOutPaperFilm() {
                return outPaperFilm;
            }

            public void setOutPaperFilm(double outPaperFilm) {
                this.outPaperFilm = outPaperFilm;
            }

            public double getOutPvc() {
                return outPvc;
            }

            public void setOutPvc(double outPvc) {
                this.outPvc = outPvc;
            }

            public int getOutType() {
                return outType;
            }

            public void setOutType(int outType) {
                this.outType = outType;
            }

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public double getPvc() {
                return pvc;
            }

            public void setPvc(double pvc) {
                this.pvc = pvc;
            }

            public int getOutId() {
                return outId;
            }

            public void setOutId(int outId) {
                this.outId = outId;
            }

            public int getOutPriceId() {
                return outPriceId;
            }

            public void setOutPriceId(int outPriceId) {
                this.outPriceId = outPriceId;
            }

            public double getBase() {
                return base;
            }

            public void setBase(double base) {
                this.base = base;
            }

            public double getShellHard() {
                return shellHard;
            }

            public void setShellHard(double shellHard) {
                this.shellHard = shellHard;
            }

            public double getPaper() {
                return paper;
            }

            public void setPaper(double paper) {
                this.paper = paper;
            }

            public double getPaperFilm() {
                return paperFilm;
            }

            public void setPaperFilm(double paperFilm) {
                this.paperFilm = paperFilm;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
