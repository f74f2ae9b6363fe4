/*
 * Connects MailDetailsActivity's four text view fields to their ids under a root view, and clears
 * them on unbind. The one-argument constructor searches the window decor view. Each lookup fails
 * with an error naming the field if its id is absent or its view is not a TextView.
 */
package com.brabeno.cfcinternational.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabeno.cfcinternational.R;

public class MailDetailsActivity_ViewBinding implements Unbinder {
    private MailDetailsActivity target;

    public MailDetailsActivity_ViewBinding(MailDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MailDetailsActivity_ViewBinding(MailDetailsActivity target, View source) {
        this.target = target;

        target.textViewFrom_h = Utils.findRequiredViewAsType(source, R.id.from_h, "field 'textViewFrom_h'", TextView.class);
        target.textViewMsgFrom = Utils.findRequiredViewAsType(source, R.id.txt_outbox_messageFrom, "field 'textViewMsgFrom'", TextView.class);
        target.textViewMsgSubject = Utils.findRequiredViewAsType(source, R.id.txt_outbox_messageSubject, "field 'textViewMsgSubject'", TextView.class);
        target.textViewMsgBody = Utils.findRequiredViewAsType(source, R.id.txt_outbox_messageBody, "field 'textViewMsgBody'", TextView.class);
    }

    @Override
    public void unbind() {
        MailDetailsActivity target = this.target;
        // Unbinding twice throws, because target is cleared on the first call before the fields
        // are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewFrom_h = null;
        target.textViewMsgFrom = null;
        target.textViewMsgSubject = null;
        target.textViewMsgBody = null;
    }
}
