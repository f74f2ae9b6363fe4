/*
 * Binds ProblemActivity's two layouts and two buttons from the window's decor view and clears them
 * on unbind. A missing id throws when the binding is built, and a second unbind throws
 * IllegalStateException.
 */
package com.brabeno.cfcinternational.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabeno.cfcinternational.R;

public class ProblemActivity_ViewBinding implements Unbinder {
    private ProblemActivity target;

    public ProblemActivity_ViewBinding(ProblemActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The four lookups also check each view's type against LinearLayout or Button.
     */
    public ProblemActivity_ViewBinding(ProblemActivity target, View source) {
        this.target = target;

        target.noInternetLayout = Utils.findRequiredViewAsType(source, R.id.nointernetlayout, "field 'noInternetLayout'", LinearLayout.class);
        target.reTryBtn = Utils.findRequiredViewAsType(source, R.id.retrybutton, "field 'reTryBtn'", Button.class);
        target.serverLayout = Utils.findRequiredViewAsType(source, R.id.serverlayout, "field 'serverLayout'", LinearLayout.class);
        target.exitBtn = Utils.findRequiredViewAsType(source, R.id.exitbutton, "field 'exitBtn'", Button.class);
    }

    @Override
    public void unbind() {
        ProblemActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding's reference is dropped before the fields are nulled, and the local copy
        // carries out the clearing.
        this.target = null;

        target.noInternetLayout = null;
        target.reTryBtn = null;
        target.serverLayout = null;
        target.exitBtn = null;
    }
}
