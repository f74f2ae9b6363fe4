/*
 * Connects MemberAdminListActivity's search box and list fields to their ids under a root view,
 * which by default is the window decor view, and clears them on unbind. Each lookup fails with an
 * error naming the field when the id is missing or holds another view type.
 */
package com.brabeno.cfcinternational.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brabeno.cfcinternational.R;

public class MemberAdminListActivity_ViewBinding implements Unbinder {
    private MemberAdminListActivity target;

    public MemberAdminListActivity_ViewBinding(MemberAdminListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MemberAdminListActivity_ViewBinding(MemberAdminListActivity target, View source) {
        this.target = target;

        target.editTextSearch = Utils.findRequiredViewAsType(source, R.id.et_SearchAdmin, "field 'editTextSearch'", EditText.class);
        target.recyclerViewMemberAdminList = Utils.findRequiredViewAsType(source, R.id.rv_memberAdminList, "field 'recyclerViewMemberAdminList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MemberAdminListActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editTextSearch = null;
        target.recyclerViewMemberAdminList = null;
    }
}
