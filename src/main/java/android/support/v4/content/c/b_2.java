package android.support.v4.content.c;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

class b_2 {
    public static Drawable a(Resources res, int id, Resources.Theme theme) {
        return res.getDrawable(id, theme);
    }
}
