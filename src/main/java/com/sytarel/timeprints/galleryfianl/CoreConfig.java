package com.sytarel.timeprints.galleryfianl;

import android.content.Context;

/**
 * Settings shared by every picker session: the screen that opens the pickers, the image loader,
 * the theme, the default {@link FunctionConfig} and the grids' scroll listener. Made with
 * {@link Builder} and handed to {@link GalleryFinal#init(CoreConfig)}.
 */
public class CoreConfig {

    private final Context context;
    // Recorded with the settings; the picker screens load thumbnails through PhotoManager and
    // draw themselves from their layouts.
    private final MyImageLoader imageLoader;
    private final ThemeConfig themeConfig;
    private final boolean debug;
    private final FunctionConfig functionConfig;
    private final PauseOnScrollListener pauseOnScrollListener;
    private final boolean noAnimcation;

    private CoreConfig(Builder builder) {
        this.context = builder.context;
        this.imageLoader = builder.imageLoader;
        this.themeConfig = builder.themeConfig;
        this.debug = builder.debug;
        this.functionConfig = builder.functionConfig;
        this.pauseOnScrollListener = builder.pauseOnScrollListener;
        this.noAnimcation = builder.noAnimcation;
    }

    Context getContext() {
        return context;
    }

    FunctionConfig getFunctionConfig() {
        return functionConfig;
    }

    boolean isNoAnimcation() {
        return noAnimcation;
    }

    /**
     * Listener the picker grids install so that loading pauses while they scroll; may be null.
     */
    public PauseOnScrollListener getPauseOnScrollListener() {
        return pauseOnScrollListener;
    }

    public static class Builder {
        private final Context context;
        private final MyImageLoader imageLoader;
        private final ThemeConfig themeConfig;
        private boolean debug;
        private FunctionConfig functionConfig;
        private PauseOnScrollListener pauseOnScrollListener;
        private boolean noAnimcation;

        /**
         * @param context the screen the pickers are opened from
         */
        public Builder(Context context, MyImageLoader imageLoader, ThemeConfig themeConfig) {
            this.context = context;
            this.imageLoader = imageLoader;
            this.themeConfig = themeConfig;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setFunctionConfig(FunctionConfig functionConfig) {
            this.functionConfig = functionConfig;
            return this;
        }

        public Builder setPauseOnScrollListener(PauseOnScrollListener pauseOnScrollListener) {
            this.pauseOnScrollListener = pauseOnScrollListener;
            return this;
        }

        /**
         * true opens the pickers without a window animation
         */
        public Builder setNoAnimcation(boolean noAnimcation) {
            this.noAnimcation = noAnimcation;
            return this;
        }

        public CoreConfig build() {
            return new CoreConfig(this);
        }
    }
}
