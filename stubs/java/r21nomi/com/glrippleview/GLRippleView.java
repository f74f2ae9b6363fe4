// Stand-in for GLRippleView (r21nomi.com.glrippleview; the library is not served from any
// repository): a plain View placed in the login screens' layouts as a background. It draws no ripple;
// the offset is accepted and ignored.
package r21nomi.com.glrippleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GLRippleView extends View {

    public GLRippleView(Context context) {
        super(context);
    }

    public GLRippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRippleOffset(float offset) {
    }
}
