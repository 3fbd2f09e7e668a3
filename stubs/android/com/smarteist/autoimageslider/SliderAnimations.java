/*
 * Stand-in for the auto-image-slider library, which no registry here serves: the page transform
 * names the app passes. The stand-in slider pages without a transform.
 */
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    /**
     * Only this one here; the library defines more transforms.
     */
    SIMPLETRANSFORMATION
}
