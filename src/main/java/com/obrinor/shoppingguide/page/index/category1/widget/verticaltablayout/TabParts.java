package com.obrinor.shoppingguide.page.index.category1.widget.verticaltablayout;

/**
 * The parts a TabProvider hands out for one tab.
 */
public class TabParts {

    /** Title and text style of a tab. */
    public static class Tab {
        private final String title;
        private final int selectedColor;
        private final int normalColor;
        private final float textSize;

        public Tab(String title, int selectedColor, int normalColor, float textSize) {
            this.title = title;
            this.selectedColor = selectedColor;
            this.normalColor = normalColor;
            this.textSize = textSize;
        }

        public String getTitle() {
            return title;
        }

        public int getSelectedColor() {
            return selectedColor;
        }

        public int getNormalColor() {
            return normalColor;
        }

        /** In sp. */
        public float getTextSize() {
            return textSize;
        }
    }

    /** A group of the tabs that follow it. */
    public static class Section {
    }
}
