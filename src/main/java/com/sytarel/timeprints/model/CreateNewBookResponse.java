/*
 * Lists the crafts a book could be switched to, one ResultBean per craft with its id, name,
 * picture, page limits, papers and bindings. Papers nest their films, so a caller picks a craft,
 * then a paper, then one of that paper's films and a binding. All members are getters over stored
 * fields, and nothing is computed here. Unlike CraftDetailResponse, the result is a list, each
 * entry names its craft, and sizes are not part of it.
 */
package com.sytarel.timeprints.model;

import com.sytarel.timeprints.okhttp.Response.BaseResponse;
import com.sytarel.timeprints.okhttp.Response.ErrorModel;

import java.util.List;

/**
 * Answer of app/convertTechnique: every craft a book of the given size can be made with, each
 * with its papers (and their films), bindings and page limits.
 */
public class CreateNewBookResponse extends BaseResponse {
    private List<ResultBean> result;

    // Same "err" object that BaseResponse holds, under the name the callers use.
    public ErrorModel getErr() {
        return getErrorModel();
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Identifies the craft of this entry; the CraftDetailResponse result has no such field, so
         * this list is where an entry's craft id is read.
         */
        private int techniqueId;
        private String name;
        private String pic;
        /**
         * Page limits belong to each craft, so they can differ from one entry of the list to the
         * next.
         */
        private int minPaper;
        private int maxPaper;
        private List<ListpaperBean> listpaper;
        private List<ListbindingBean> listbinding;

        public int getTechniqueId() {
            return techniqueId;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public int getMinPaper() {
            return minPaper;
        }

        public int getMaxPaper() {
            return maxPaper;
        }

        public List<ListpaperBean> getListpaper() {
            return listpaper;
        }

        public List<ListbindingBean> getListbinding() {
            return listbinding;
        }

        public static class ListpaperBean {
            private int paperId;
            private String name;
            // 1 when the paper is laminated with PVC, which adds a per-page price.
            private int containsPvc;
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
