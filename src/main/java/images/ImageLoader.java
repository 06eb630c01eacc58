/*
 * Wraps setImageResource in a load-then-into call: the shared instance makes a new Request holding
 * only the resource id, and into applies it to the view at once, with nothing cached.
 */
package images;

import android.widget.ImageView;

/**
 * Puts a drawable resource into an ImageView: load(id).into(view).
 */
public final class ImageLoader {
    public static final ImageLoader instance = new ImageLoader();

    public static ImageLoader getInstance() {
        return instance;
    }

    public final Request load(int resId) {
        return new Request(resId);
    }

    public static final class Request {
        public final int resId;

        public Request(int resId) {
            this.resId = resId;
        }

        public final void into(ImageView view) {
            view.setImageResource(resId);
        }
    }
}
