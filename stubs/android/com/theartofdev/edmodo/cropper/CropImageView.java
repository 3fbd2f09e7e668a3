/*
 * Stand-in for Android-Image-Cropper (com.theartofdev.edmodo:android-image-cropper), which no
 * registry here serves: see CropImageActivity. This class only carries the guideline setting.
 */
package com.theartofdev.edmodo.cropper;

public class CropImageView {

    /** When the crop window shows its rule-of-thirds guidelines. */
    public enum Guidelines {
        OFF,
        ON_TOUCH,
        ON
    }
}
