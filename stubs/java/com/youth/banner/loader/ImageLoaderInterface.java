// Stand-in for the youth banner library's com.youth.banner.loader.ImageLoaderInterface: makes a page's image view
// and shows an image (given as a path or URL) in it.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
