/*
 * Stand-in for the auto-image-slider library, which no registry here serves: the indicator
 * animation names the app passes.
 */
package com.smarteist.autoimageslider.IndicatorView.animation.type;

public enum IndicatorAnimationType {
    /**
     * Only WORM here; the library defines more indicator animations.
     */
    WORM
}
