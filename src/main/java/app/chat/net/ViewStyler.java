/*
 * A Builder collects the fill, a corner radius in dp and a stroke. apply turns these into a new
 * GradientDrawable and sets it as the view's background.
 */
package app.chat.net;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Gives a view a rounded background built from a Builder's colours, corners and stroke.
 */
public class ViewStyler {

    public static void apply(View view, Builder builder) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(builder.solidColor);
        // The radius is scaled by screen density: 20 at density 3.0 becomes 60 pixels.
        background.setCornerRadius(builder.cornerRadius * view.getResources().getDisplayMetrics().density);
        // Stroke width is used as pixels without scaling; the default width of 0 draws no stroke.
        background.setStroke(builder.strokeWidth, builder.strokeColor);
        view.setBackground(background);
    }

    public static class Builder {
        /**
         * Without useDefaults, the fill and stroke stay transparent and the corners square.
         */
        int solidColor = Color.TRANSPARENT;
        float cornerRadius;
        int strokeWidth;
        int strokeColor = Color.TRANSPARENT;

        /**
         * A light blue fill with 20dp corners.
         */
        public Builder useDefaults() {
            solidColor = 0xFFEEF4FE;
            cornerRadius = 20;
            return this;
        }

        public Builder setStroke(int width, int color) {
            strokeWidth = width;
            strokeColor = color;
            return this;
        }
    }
}
