/*
 * Stand-in for the maker's image picker library (com.baijiahulian.common.cropperv2, not served):
 * the colours of the picker's screens.
 */
package com.baijiahulian.common.cropperv2;

public class ThemeConfig {
    private final int mainElementsColor;

    private ThemeConfig(int mainElementsColor) {
        this.mainElementsColor = mainElementsColor;
    }

    public int getMainElementsColor() {
        return mainElementsColor;
    }

    public static class Builder {
        private int mainElementsColor;

        public Builder setMainElementsColor(int color) {
            mainElementsColor = color;
            return this;
        }

        public ThemeConfig build() {
            return new ThemeConfig(mainElementsColor);
        }
    }
}
