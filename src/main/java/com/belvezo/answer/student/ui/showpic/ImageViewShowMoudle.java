/*
 * Module holding a reference to the picture viewer activity; it declares no provider methods.
 */
package com.belvezo.answer.student.ui.showpic;

import dagger.Module;

@Module
public class ImageViewShowMoudle {
    private ImageViewShowActivity imageViewShowActivity;

    public ImageViewShowMoudle(ImageViewShowActivity imageViewShowActivity) {
        this.imageViewShowActivity = imageViewShowActivity;
    }
}
