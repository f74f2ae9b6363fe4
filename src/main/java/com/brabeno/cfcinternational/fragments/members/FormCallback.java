package com.brabeno.cfcinternational.fragments.members;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brabeno.cfcinternational.R;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A form's request in the manner of the agent withdraw form: a progress dialog from its start to
 * its reply; a reply with error 0 goes to ok, another shows its error_report, an HTTP failure
 * "Error!" and a failed request "Something went wrong!".
 */
abstract class FormCallback implements Callback<JsonObject> {

    private final Context context;
    private final String tag;
    private final MaterialDialog dialog;

    FormCallback(Context context, String tag) {
        this.context = context;
        this.tag = tag;
        dialog = new MaterialDialog.Builder(context)
                .title(context.getResources().getString(R.string.loading))
                .content(context.getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();
    }

    abstract void ok(JsonObject body);

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        dialog.dismiss();
        if (!response.isSuccessful()) {
            Log.e(tag, "Error :" + response.code());
            Toast.makeText(context, "Error!", Toast.LENGTH_SHORT).show();
        } else if (response.body().get("error").getAsInt() == 0) {
            ok(response.body());
        } else {
            Toast.makeText(context, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        dialog.dismiss();
        Log.d(tag, "onFailure: " + t.getMessage());
        Toast.makeText(context, "Something went wrong!", Toast.LENGTH_SHORT).show();
    }
}
