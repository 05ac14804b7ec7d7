/*
 * Describes the options of one book craft. A single ResultBean lists the sizes (BookType), the
 * papers with the films each can take, the bindings, and the lowest and highest page count. The
 * nested types follow the answer's nesting, so a caller walks result, then listpaper, then
 * listFilm to offer a paper's films. Every member is a getter and nothing is computed here.
 * CreateNewBookResponse has nested beans of the same names and shapes, but they are distinct
 * classes and cannot be assigned to each other.
 */
package com.sytarel.timeprints.model;

import com.sytarel.timeprints.editbook.bean.BookType;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;
import com.sytarel.timeprints.okhttp.Response.ErrorModel;

import java.util.List;

/**
 * Answer of app/technique/detail: what one craft offers (sizes, papers with their films,
 * bindings) and its page limits.
 */
public class CraftDetailResponse extends BaseResponse {
    private ResultBean result;

    // Same "err" object that BaseResponse holds, under the name the callers use.
    public ErrorModel getErr() {
        return getErrorModel();
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<BookType> listbooktype;
        private List<ListpaperBean> listpaper;
        private List<ListbindingBean> listbinding;
        /**
         * Lower page limit, with maxPaper below as the upper one; both stay at Java's default of 0
         * if they are never set.
         */
        private int minPaper;
        private int maxPaper;

        public List<BookType> getListbooktype() {
            return listbooktype;
        }

        public List<ListpaperBean> getListpaper() {
            return listpaper;
        }

        public List<ListbindingBean> getListbinding() {
            return listbinding;
        }

        public int getMinPaper() {
            return minPaper;
        }

        public int getMaxPaper() {
            return maxPaper;
        }

        public static class ListpaperBean {
            private int paperId;
            private String name;
            // 1 when the paper is laminated with PVC, which adds a per-page price.
            private int containsPvc;
            /**
             * Films offered for this paper only; each paper carries its own list, so the film
             * choices change with the paper picked.
             */
            private List<ListFilmBean> listFilm;

            public int getPaperId() {
                return paperId;
            }

            public String getName() {
                return name;
            }

            public int getContainsPvc() {
                return containsPvc;
            }

            public List<ListFilmBean> getListFilm() {
                return listFilm;
            }

            public static class ListFilmBean {
                private int filmId;
                private String name;

                public int getFilmId() {
                    return filmId;
                }

                public String getName() {
                    return name;
                }
            }
        }

        public static class ListbindingBean {
            private int bindingId;
            private String name;

            public int getBindingId() {
                return bindingId;
            }

            public String getName() {
                return name;
            }
        }
    }
}
