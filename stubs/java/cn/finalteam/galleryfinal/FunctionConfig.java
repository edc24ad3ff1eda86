// Stand-in for GalleryFinal's FunctionConfig (cn.finalteam.galleryfinal): the picker's options.
package cn.finalteam.galleryfinal;

/**
 * Options of one pick (edit, rotate, crop, preview, camera, multi-select, folder, filter).
 */
public class FunctionConfig {

    private final Builder builder;

    /**
     * The stub keeps the builder but offers no getter, so no flag set here can be read back;
     * GalleryFinal's FunctionConfig exposes them.
     */
    private FunctionConfig(Builder builder) {
        this.builder = builder;
    }

    /** Builds a FunctionConfig. */
    public static class Builder {
        private boolean edit, rotate, crop, preview, camera, multiSelect, folder, filter;

        public Builder setEnableEdit(boolean enable) {
            edit = enable;
            return this;
        }

        public Builder setEnableRotate(boolean enable) {
            rotate = enable;
            return this;
        }

        public Builder setEnableCrop(boolean enable) {
            crop = enable;
            return this;
        }

        public Builder setEnablePreview(boolean enable) {
            preview = enable;
            return this;
        }

        public Builder setEnableCamera(boolean enable) {
            camera = enable;
            return this;
        }

        public Builder setEnableMultiSelect(boolean enable) {
            multiSelect = enable;
            return this;
        }

        public Builder setEnableFolder(boolean enable) {
            folder = enable;
            return this;
        }

        public Builder setEnableFilter(boolean enable) {
            filter = enable;
            return this;
        }

        public FunctionConfig build() {
            return new FunctionConfig(this);
        }
    }
}
